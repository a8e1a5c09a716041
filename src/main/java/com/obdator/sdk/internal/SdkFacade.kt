/*
 * Serves as the SDK's entry object. Construction merges the WebrootConfig into the stored system
 * info, persists it, builds the ServiceContainer, registers its resources with ServiceRegistry,
 * and then cancels any queued request work. Most methods afterwards either resolve a collaborator
 * from ServiceRegistry or call companion members of the implemented interfaces, so they depend on
 * the registration done in init. Initialization success goes first to the dispatcher's listeners
 * and then restarts background sync and requests. scheduleRiskScore pairs a protection check,
 * whose success runs a chained risk-factor workflow, with a separate remediation scan.
 */
package com.obdator.sdk.internal

import android.content.Context
import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.WebrootConfig
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.InitializationEvent
import com.obdator.sdk.event.InitializationFail
import com.obdator.sdk.event.InitializationSuccess
import com.obdator.sdk.event.ProtectionAlert
import com.obdator.sdk.event.ProtectionEvent
import com.obdator.sdk.event.ProtectionFail
import com.obdator.sdk.event.RiskScoreEvent
import com.obdator.sdk.event.RiskScoreFailure
import com.obdator.sdk.internal.active.ActiveProtection
import com.obdator.sdk.internal.active.LoggerFactory
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.cache.SyncScheduler
import com.obdator.sdk.internal.detection.ProtectionRecorder
import com.obdator.sdk.internal.detection.model.ScanOptions
import com.obdator.sdk.internal.determination.ActiveProtectionRemediator
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.feature.FeatureWorkflow
import com.obdator.sdk.internal.mitigation.DetectionMitigator
import com.obdator.sdk.internal.network.DeterminationScanner
import com.obdator.sdk.internal.network.IInitializationFacade
import com.obdator.sdk.internal.network.InitializationListener
import com.obdator.sdk.internal.permissions.PermissionsNamespace
import com.obdator.sdk.internal.reqs.Enqueuer
import com.obdator.sdk.internal.risk.event.RiskEventHandler
import com.obdator.sdk.internal.risk.factor.AppCountRiskFactor
import com.obdator.sdk.internal.risk.factor.CategoryRiskFactor
import com.obdator.sdk.internal.risk.factor.DeviceRiskFactor
import com.obdator.sdk.internal.risk.factor.HistoryRiskFactor
import com.obdator.sdk.internal.risk.factor.RiskScoreWorkflow
import com.obdator.sdk.internal.risk.factor.SettingsRiskFactor
import com.obdator.sdk.internal.injection.ResourceBundle
import com.obdator.sdk.internal.injection.ResourceList
import com.obdator.sdk.internal.injection.ServiceContainer
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.storage.ConfigurationDAO
import com.obdator.sdk.internal.storage.ConfigurationStorage
import com.obdator.sdk.internal.storage.IDetectionStorage
import com.obdator.sdk.internal.storage.SystemInfoStore
import com.obdator.sdk.internal.util.AppCenterLogger
import com.obdator.voodoo.platform.ILogger
import kotlinx.coroutines.launch

internal class SdkFacade(context: Context, configuration: WebrootConfig) : ActiveProtection,
    LoggerFactory, DetectionMitigator, ProtectionRecorder, IInitializationFacade, PermissionsNamespace {

    //region Fields
    internal val appContext: Context = context
    private var config: WebrootConfig = configuration
    /**
     * A Lazy is held rather than a value, so the lookup can wait until the getter is read, after
     * init has registered the container.
     */
    private val detectionStorageLazy: Lazy<IDetectionStorage> = ServiceRegistry.resolveLazy()
    //endregion

    init {
        // The stored record is fetched, changed in place by the apply block, and written back
        // through the same store.
        val systemInfoStore: SystemInfoStore = ConfigurationStorage(appContext)
        systemInfoStore.fetch().apply {
            // The logger is built from the record before the config fields below overwrite it, so
            // it sees the previously stored values.
            val logger = createLogger(config, this)
            apiKey = config.apiKey
            // Null optional config fields are stored as empty strings rather than null.
            deepLinkHost = config.deepLinkHost.orEmpty()
            deepLinkSchema = config.deepLinkSchema.orEmpty()
            pathActiveProtection = config.pathActiveProtection.orEmpty()
            // qualifiedName is null for local or anonymous classes, so a logger of such a class
            // makes the !! throw during construction.
            loggerName = if (logger is AppCenterLogger) "" else logger::class.qualifiedName!!
            // Persisting comes before the container is built, so the store handed to the builder
            // already holds the new config values.
            systemInfoStore.persist(this)
            val builder = ServiceContainer.Builder(appContext, config, logger).apply {
                storageSystemInfo = systemInfoStore
            }
            ServiceContainer(builder).apply {
                // Collect the container's definitions and register them
                val resources = ResourceList(ArrayList())
                // module fills the empty list, and its contents are registered together with the
                // logger.
                module(resources)
                ServiceRegistry.register(ResourceBundle(resources.resources), logger)
            }
            logger.info { "Webroot SDK: 6.2.101.5695  - release build" }
            // Resolves Enqueuer and therefore must follow the register call above; the work it
            // cancels is enqueued again by enqueueBackgroundProcess.
            stopReqs()
        }
    }

    //region ProtectionRecorder and LoggerFactory Interface Methods
    fun evaluateProtection(protectionEvent: ProtectionEvent): Long {
        // Returns the Long from recordProtection unchanged.
        return ProtectionRecorder.recordProtection(protectionEvent)
    }

    override fun createLogger(config: WebrootConfig, persistence: ConfigurationDAO): ILogger {
        return LoggerFactory.createLogger(config, persistence)
    }
    //endregion

    //region DetectionMitigator Interface Methods
    override fun remove(detectionId: String, event: Event) {
        // Each mitigation action returns nothing here; any outcome reaches the caller only through
        // the given Event.
        DetectionMitigator.removeAsync(detectionId, event)
    }

    override fun ignore(detectionId: String, event: Event) {
        DetectionMitigator.ignoreAsync(detectionId, event)
    }

    override fun quarantine(detectionId: String, event: Event) {
        DetectionMitigator.quarantineAsync(detectionId, event)
    }

    override fun restore(detectionId: String, event: Event) {
        DetectionMitigator.restoreAsync(detectionId, event)
    }

    override fun getQuarantined(): List<Detection> {
        // The list getters return synchronously from the matching fetch call, unlike the async
        // mitigation actions above.
        return DetectionMitigator.fetchQuarantined()
    }

    override fun getDangerUnmitigated(): List<Detection> {
        return DetectionMitigator.fetchDangerUnmitigated()
    }

    override fun getRemoved(): List<Detection> {
        return DetectionMitigator.fetchRemoved()
    }

    override fun getIgnored(): List<Detection> {
        return DetectionMitigator.fetchIgnored()
    }

    override fun getUnmitigated(): List<Detection> {
        return DetectionMitigator.fetchUnmitigated()
    }
    //endregion

    //region IInitializationFacade Interface Methods
    override fun addInitializationEvent(initializationEvent: InitializationEvent): Long {
        // The dispatcher is resolved again on every call instead of being cached in a field.
        return ServiceRegistry.resolve<InitializationListener.InitializationDispatcher>().addEvent(initializationEvent)
    }

    override fun onInitializationFail(failEvent: InitializationFail) {
        ServiceRegistry.resolve<InitializationListener.InitializationDispatcher>().dispatchFail(failEvent)
    }

    override fun onInitializationSuccess(completeEvent: InitializationSuccess) {
        ServiceRegistry.resolve<InitializationListener.InitializationDispatcher>().dispatchSuccess(completeEvent)
        // Background work is enqueued only after the success listeners have been dispatched.
        enqueueBackgroundProcess()
    }

    override fun removeInitializationEvent(listenerId: Long) {
        ServiceRegistry.resolve<InitializationListener.InitializationDispatcher>().removeListener(listenerId)
    }
    //endregion

    //region Background Process Methods
    override fun enqueueBackgroundProcess() {
        // Scheduling goes through isScheduled, which asks SyncScheduler for a delayed sync, and
        // startReqs, which enqueues the delayed sample-request work that init cancelled. The
        // Booleans they return are dropped.
        isScheduled()
        startReqs()
    }

    override fun cancelBackgroundProcess() {
        // Only the sync is cancelled; stopReqs is not called, so request work is left as it is.
        cancelSync()
    }
    //endregion

    //region Additional Methods
    val detectionStorage: IDetectionStorage
        get() = detectionStorageLazy.value

    override fun startReqs(): Boolean {
        return ServiceRegistry.resolve<Enqueuer>().enqueue()
    }

    override fun stopReqs(): Boolean {
        return ServiceRegistry.resolve<Enqueuer>().cancel()
    }

    override fun isScheduled(): Boolean {
        // Requests a delayed sync and returns that call's Boolean.
        return ServiceRegistry.resolve<SyncScheduler>().scheduleDelayedSync()
    }

    override fun cancelSync(): Boolean {
        return ServiceRegistry.resolve<SyncScheduler>().cancelSync()
    }

    // Launches the facade's default authorization coroutine in the background
    override fun authorize() {
        // Every call creates a new scope and a new Launchers, and returns without waiting for
        // authorization.
        BackgroundExecutor.createScope().launch {
            IInitializationFacade.Launchers().authorizeCoroutine(this@SdkFacade)
        }
    }

    fun scheduleRiskScore(riskEvent: RiskScoreEvent, quick: Boolean) {
        // The risk workflow runs only if this protection event succeeds.
        evaluateProtection(object : ProtectionEvent(true) {
            override fun onSuccess(result: ProtectionAlert) {
                // The risk event is added to the handler before the workflow coroutine launches.
                ServiceRegistry.resolve<RiskEventHandler>().addEvent(riskEvent)
                BackgroundExecutor.createScope().launch {
                    val riskWorkflow = RiskScoreWorkflow(context = appContext)
                    // The executor is reset before any factor is built.
                    riskWorkflow.backgroundExecutor.value.reset()
                    val builder = FeatureWorkflow.Builder()
                    val item1 = DeviceRiskFactor(riskWorkflow.context)
                    val item2 = SettingsRiskFactor(riskWorkflow.context)
                    val item3 = CategoryRiskFactor()
                    val item4 = HistoryRiskFactor()
                    val item5 = AppCountRiskFactor()
                    // Factors run in a fixed chain: device, settings, category,
                    // history, then app count. Each step moves on only when the previous one
                    // reports COMPLETE.
                    builder.addTransition(item1, Feature2.Transition.COMPLETE, item2)
                    builder.addTransition(item2, Feature2.Transition.COMPLETE, item3)
                    builder.addTransition(item3, Feature2.Transition.COMPLETE, item4)
                    builder.addTransition(item4, Feature2.Transition.COMPLETE, item5)
                    // Both listeners wrap riskWorkflow, and the workflow is assigned before start
                    // is called.
                    riskWorkflow.workflow = builder.build(
                        RiskScoreWorkflow.SuccessListener(riskWorkflow),
                        RiskScoreWorkflow.FailureListener(riskWorkflow)
                    )
                    riskWorkflow.workflow.start()
                }
            }

            override fun onFail(result: ProtectionFail) {
                // On failure no workflow runs and the risk event is never added to
                // RiskEventHandler.
                riskEvent.onFail(RiskScoreFailure())
            }
        })

        // The remediator is resolved on the calling thread, outside the coroutine.
        val remediator = ServiceRegistry.resolve<ActiveProtectionRemediator>()
        // For example, quick = true gives QUICK, and false gives FULL.
        val mode = if (quick) ScanOptions.ScanMode.QUICK else ScanOptions.ScanMode.FULL
        BackgroundExecutor.createScope().launch {
            // Remediation runs in its own scope, whether or not the protection event succeeds.
            remediator.remediate(mode, DeterminationScanner.ScanAction.MANUAL)
        }
    }
    //endregion
}
