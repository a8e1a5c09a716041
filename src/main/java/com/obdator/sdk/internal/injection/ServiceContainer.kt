/*
 * Creates and holds the SDK's internal services and registers each one, keyed by its interface
 * class, in a ResourceList. A caller first constructs a Builder with a context, a configuration
 * and a logger, and the Builder's init block fills every other property with a concrete
 * implementation. Any Builder property may be reassigned before the Builder is passed to
 * ServiceContainer's internal constructor, which reads each property once. module(list) then adds
 * one Resource.ResourceImpl per service to list.resources and returns the same list through apply.
 */
package com.obdator.sdk.internal.injection

import android.content.Context
import com.obdator.client.api.ApiServiceImpl.Environment2 as Environment
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.internal.active.ActiveWorkScheduler
import com.obdator.sdk.internal.active.WorkScheduler
import com.obdator.sdk.internal.active.workflow.ActiveProtectionController
import com.obdator.sdk.internal.active.workflow.ActiveWorkflow
import com.obdator.sdk.internal.background.ElapsedTimer
import com.obdator.sdk.internal.background.TimeSource2
import com.obdator.sdk.internal.cache.CacheSyncScheduler
import com.obdator.sdk.internal.cache.SyncScheduler
import com.obdator.sdk.internal.cache.feature.CacheAction
import com.obdator.sdk.internal.cache.feature.CacheRunner
import com.obdator.sdk.internal.mitigation.IgnoreMitigationHandler
import com.obdator.sdk.internal.mitigation.QuarantineMitigation
import com.obdator.sdk.internal.mitigation.QuarantineStep
import com.obdator.sdk.internal.mitigation.RemovalStep
import com.obdator.sdk.internal.mitigation.RemoveMitigationHandler
import com.obdator.sdk.internal.mitigation.RestoreStep
import com.obdator.sdk.internal.network.ArchiveDetectionInfo
import com.obdator.sdk.internal.network.IDetectionRequest
import com.obdator.sdk.internal.network.InitializationHandler
import com.obdator.sdk.internal.network.InitializationListener
import com.obdator.sdk.internal.network.NetworkApi
import com.obdator.sdk.internal.network.NetworkAuthenticator
import com.obdator.sdk.internal.network.RequestBuilder
import com.obdator.sdk.internal.protection.events.ProtectionEventHandler
import com.obdator.sdk.internal.protection.events.ProtectionEventListener
import com.obdator.sdk.internal.protection.events.ProtectionEventReceiver
import com.obdator.sdk.internal.determination.ActiveProtectionComponent
import com.obdator.sdk.internal.determination.ActiveProtectionRemediator
import com.obdator.sdk.internal.determination.ActiveProtectionStep
import com.obdator.sdk.internal.determination.ProtectionWorkflow
import com.obdator.sdk.internal.reqs.Enqueuer
import com.obdator.sdk.internal.reqs.ReqsEnqueuer
import com.obdator.sdk.internal.reqs.processor.ReqCollectionHost
import com.obdator.sdk.internal.reqs.processor.ReqCollectionService
import com.obdator.sdk.internal.risk.event.RiskEventHandler
import com.obdator.sdk.internal.risk.event.RiskEventListener
import com.obdator.sdk.internal.storage.ConfigurationStorage
import com.obdator.sdk.internal.storage.DetectionStorage
import com.obdator.sdk.internal.storage.IDetectionStorage
import com.obdator.sdk.internal.storage.SystemInfoStore
import com.obdator.voodoo.platform.ILogger

/**
 * Holds one instance per service and exposes them through module(). Both constructors are private,
 * so an instance can only come from a Builder. Only TimeSource2's lambda creates a new object, a
 * fresh ElapsedTimer, on each call. Every other lambda hands back an object stored here.
 */
internal class ServiceContainer private constructor(
    private val context: Context,
    internal val configuration: IWebrootConfig,
    internal val api: NetworkApi,
    internal val logger: ILogger,
    private val storageSystemInfo: SystemInfoStore,
    private val storageProtection: IDetectionStorage,
    private val detectionRequest: IDetectionRequest,
    private val workManager: WorkScheduler,
    private val activeDispatcher: ProtectionEventReceiver,
    private val scanDispatcher: ProtectionEventHandler,
    private val riskDispatcher: RiskEventHandler,
    private val protectionWorkflow: ActiveProtectionRemediator,
    private val activeProtectionWorkflow: ActiveProtectionStep,
    private val activeDetectionWorkflow: ActiveWorkflow,
    private val authorizationWorkflow: InitializationHandler,
    private val mitigationQuarantine: QuarantineStep,
    private val mitigationRemove: RestoreStep,
    private val mitigationIgnore: RemovalStep,
    private val reqsCollectionWorkflow: ReqCollectionService,
    private val reqsEnqueuer: Enqueuer,
    private val cacheWorkflow: CacheAction,
    private val cacheEnqueuer: SyncScheduler,
    private val initDispatcher: InitializationListener.InitializationDispatcher,
) {

    // Registers every service of this container: shared instances kept in memory, the rest as factories
    internal fun module(list: ResourceList) = list.apply {
        // Each entry pairs the interface Class used as the lookup key with a Scope and a provider
        // lambda. The lambdas capture this container, so they read its fields when invoked rather
        // than when module runs.
        resources.add(Resource.ResourceImpl(IWebrootConfig::class.java, Scope.Memory) { configuration })
        // This is whatever the Builder's logger var held when the container was constructed, so a
        // logger swapped on the Builder beforehand ends up here.
        resources.add(Resource.ResourceImpl(ILogger::class.java, Scope.Memory) { logger })
        // Unless replaced on the Builder, this is the RequestBuilder for the environment picked in
        // the Builder's init block.
        resources.add(Resource.ResourceImpl(NetworkApi::class.java, Scope.Memory) { api })
        resources.add(Resource.ResourceImpl(SystemInfoStore::class.java, Scope.Memory) { storageSystemInfo })
        resources.add(Resource.ResourceImpl(IDetectionStorage::class.java, Scope.Memory) { storageProtection })
        resources.add(Resource.ResourceImpl(IDetectionRequest::class.java, Scope.Memory) { detectionRequest })
        resources.add(Resource.ResourceImpl(WorkScheduler::class.java, Scope.Memory) { workManager })
        // activeDispatcher and scanDispatcher are two distinct ProtectionEventListener objects. As
        // a result, the ProtectionEventReceiver key and the ProtectionEventHandler key resolve to
        // different instances even though both share a class.
        resources.add(Resource.ResourceImpl(ProtectionEventReceiver::class.java, Scope.Memory) { activeDispatcher })
        resources.add(Resource.ResourceImpl(ProtectionEventHandler::class.java, Scope.Memory) { scanDispatcher })
        resources.add(Resource.ResourceImpl(RiskEventHandler::class.java, Scope.Memory) { riskDispatcher })
        resources.add(Resource.ResourceImpl(ActiveProtectionRemediator::class.java, Scope.Memory) { protectionWorkflow })
        resources.add(Resource.ResourceImpl(ActiveWorkflow::class.java, Scope.Memory) { activeDetectionWorkflow })
        resources.add(Resource.ResourceImpl(CacheAction::class.java, Scope.Memory) { cacheWorkflow })
        // Given the Builder's defaults, QuarantineStep resolves to QuarantineMitigation,
        // RestoreStep to RemoveMitigationHandler and RemovalStep to IgnoreMitigationHandler.
        resources.add(Resource.ResourceImpl(QuarantineStep::class.java, Scope.Memory) { mitigationQuarantine })
        resources.add(Resource.ResourceImpl(RestoreStep::class.java, Scope.Memory) { mitigationRemove })
        resources.add(Resource.ResourceImpl(RemovalStep::class.java, Scope.Memory) { mitigationIgnore })
        // One InitializationDispatcher is kept for the container's lifetime, so every lookup of
        // this key reaches the same dispatcher.
        resources.add(Resource.ResourceImpl(InitializationListener.InitializationDispatcher::class.java, Scope.Memory) { initDispatcher })
        resources.add(Resource.ResourceImpl(SyncScheduler::class.java, Scope.Factory) { cacheEnqueuer })
        resources.add(Resource.ResourceImpl(Enqueuer::class.java, Scope.Factory) { reqsEnqueuer })
        resources.add(Resource.ResourceImpl(ReqCollectionService::class.java, Scope.Factory) { reqsCollectionWorkflow })
        resources.add(Resource.ResourceImpl(ActiveProtectionStep::class.java, Scope.Factory) { activeProtectionWorkflow })
        resources.add(Resource.ResourceImpl(InitializationHandler::class.java, Scope.Factory) { authorizationWorkflow })
        // No Builder property backs this entry, and the ElapsedTimer is built without the context
        // that most other services receive.
        resources.add(Resource.ResourceImpl(TimeSource2::class.java, Scope.Factory) { ElapsedTimer() })
    }

    /**
     * Every lateinit property it reads is assigned in the Builder's init block, so construction
     * does not hit an uninitialized property. The container keeps the references it read at this
     * moment, so reassigning a Builder property afterwards does not reach an existing container.
     */
    internal constructor(builder: Builder) : this(
        context = builder.context,
        configuration = builder.configuration,
        api = builder.api,
        logger = builder.logger,
        storageSystemInfo = builder.storageSystemInfo,
        storageProtection = builder.storageProtection,
        detectionRequest = builder.detectionRequest,
        workManager = builder.workManager,
        activeDispatcher = builder.activeDispatcher,
        scanDispatcher = builder.scanDispatcher,
        riskDispatcher = builder.riskDispatcher,
        protectionWorkflow = builder.protectionWorkflow,
        activeProtectionWorkflow = builder.activeProtectionWorkflow,
        activeDetectionWorkflow = builder.activeDetectionWorkflow,
        authorizationWorkflow = builder.authorizationWorkflow,
        mitigationIgnore = builder.mitigationIgnore,
        mitigationQuarantine = builder.mitigationQuarantine,
        mitigationRemove = builder.mitigationRemove,
        reqsCollectionWorkflow = builder.reqsCollectionWorkflow,
        reqsEnqueuer = builder.reqsEnqueuer,
        cacheWorkflow = builder.cacheWorkflow,
        cacheEnqueuer = builder.cacheEnqueuer,
        initDispatcher = builder.initDispatcher,
    )

    /**
     * Only context, configuration and logger come from the caller. Every other service is created
     * in init and stays open to replacement, because all of them are vars.
     */
    internal class Builder(
        internal val context: Context,
        internal val configuration: IWebrootConfig,
        internal var logger: ILogger,
    ) {
        // Declared lateinit, yet init assigns it before any caller can touch the Builder, just
        // like the other lateinit properties below.
        internal lateinit var api: NetworkApi

        // This property has no internal modifier, but its reach is still limited by the internal
        // visibility of Builder and ServiceContainer.
        lateinit var storageSystemInfo: SystemInfoStore
        internal lateinit var storageProtection: IDetectionStorage

        internal lateinit var detectionRequest: IDetectionRequest

        internal lateinit var workManager: WorkScheduler

        internal lateinit var activeDispatcher: ProtectionEventReceiver
        internal lateinit var scanDispatcher: ProtectionEventHandler
        internal lateinit var riskDispatcher: RiskEventHandler
        internal lateinit var initDispatcher: InitializationListener.InitializationDispatcher

        internal lateinit var protectionWorkflow: ActiveProtectionRemediator
        internal lateinit var activeProtectionWorkflow: ActiveProtectionStep

        internal lateinit var activeDetectionWorkflow: ActiveWorkflow
        internal lateinit var authorizationWorkflow: InitializationHandler

        internal lateinit var mitigationIgnore: RemovalStep
        internal lateinit var mitigationQuarantine: QuarantineStep
        internal lateinit var mitigationRemove: RestoreStep

        internal lateinit var reqsCollectionWorkflow: ReqCollectionService
        internal lateinit var reqsEnqueuer: Enqueuer

        internal lateinit var cacheWorkflow: CacheAction
        internal lateinit var cacheEnqueuer: SyncScheduler

        init {
            // The backend environment follows the build type
            val buildType = "release"
            // buildType is the literal "release" here, so the when selects Environment.PRODUCTION.
            // "qa" would give QA, "staging" STAGING, and any other string DEVELOP. Environment is
            // an import alias for ApiServiceImpl.Environment2.
            api = RequestBuilder(
                when (buildType) {
                    "qa" -> Environment.QA
                    "staging" -> Environment.STAGING
                    "release" -> Environment.PRODUCTION
                    else -> Environment.DEVELOP
                }
            )

            // Both storage implementations receive the same Android context that was given to the
            // Builder.
            storageSystemInfo = ConfigurationStorage(context)
            storageProtection = DetectionStorage(context)

            detectionRequest = ArchiveDetectionInfo(context)

            // ActiveWorkScheduler is created without a context, unlike the storage and workflow
            // services around it.
            workManager = ActiveWorkScheduler()

            // Two separate constructor calls, so the active and scan dispatchers are separate
            // objects of the same class.
            activeDispatcher = ProtectionEventListener()
            scanDispatcher = ProtectionEventListener()

            riskDispatcher = RiskEventListener()

            initDispatcher = InitializationListener.InitializationDispatcher()

            // deepLinkEnabled is fixed to true for the default ProtectionWorkflow. Changing it
            // requires replacing protectionWorkflow on the Builder.
            protectionWorkflow = ProtectionWorkflow(context, deepLinkEnabled = true)
            // Registered under Scope.Factory, yet this single ActiveProtectionComponent is the
            // object that every lookup of ActiveProtectionStep returns.
            activeProtectionWorkflow = ActiveProtectionComponent(context)

            activeDetectionWorkflow = ActiveProtectionController(context)
            authorizationWorkflow = NetworkAuthenticator(context)

            // The property names do not match the types here: mitigationIgnore is typed
            // RemovalStep and mitigationRemove is typed RestoreStep. Registration in module goes
            // by type, so the RemovalStep key yields this IgnoreMitigationHandler.
            mitigationIgnore = IgnoreMitigationHandler(context)
            mitigationQuarantine = QuarantineMitigation(context)
            mitigationRemove = RemoveMitigationHandler(context)

            // reqsCollectionWorkflow, reqsEnqueuer, cacheEnqueuer, activeProtectionWorkflow and
            // authorizationWorkflow are registered as Scope.Factory. Their lambdas still return
            // these stored objects rather than constructing new ones, so every call yields the
            // instance created here.
            reqsCollectionWorkflow = ReqCollectionHost(context)
            // ReqsEnqueuer and CacheSyncScheduler take no arguments, while their matching workflow
            // objects are built with the context.
            reqsEnqueuer = ReqsEnqueuer()

            // cacheWorkflow is registered as Scope.Memory and cacheEnqueuer as Scope.Factory, even
            // though both are single objects created here.
            cacheWorkflow = CacheRunner(context)
            cacheEnqueuer = CacheSyncScheduler()
        }
    }

    /**
     * The companion declares no members, so anything invoked on ServiceContainer's companion has
     * to be an extension function.
     */
    companion object
}
