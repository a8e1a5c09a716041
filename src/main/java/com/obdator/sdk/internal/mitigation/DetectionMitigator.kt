/*
 * Routes mitigation actions on stored detections to background tasks, and reads detections back
 * from storage by mitigation state or determination. Each action method on the interface forwards
 * to the companion. The companion opens a fresh scope from BackgroundExecutor and launches a task
 * that resolves a mitigation step from ServiceRegistry and passes it the detection id and event.
 * The read methods run on the caller's thread and query IDetectionStorage, which is also resolved
 * on every call. The MitigationTasks classes wrap the companion's private report and chain helpers
 * as coroutine blocks, and those helpers call back through a DetectionMitigator instance, so an
 * implementer's overrides take effect there.
 */
package com.obdator.sdk.internal.mitigation

import com.obdator.sdk.data.Detection
import com.obdator.sdk.data.IDetermination.DETERMINATION
import com.obdator.sdk.data.IMitigation.MITIGATION
import com.obdator.sdk.event.Event
import com.obdator.sdk.event.MitigationEvent
import com.obdator.sdk.event.MitigationResult
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.storage.IDetectionStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every member has a default body, so an implementing component gets the full behaviour without
 * overriding anything. Overriding a method changes what the MitigationTasks helpers see, since
 * they call through the interface.
 */
internal interface DetectionMitigator : IComponent {

    /**
     * The four action methods return Unit as soon as the task is launched, before any mitigation
     * step has run. No result comes back as a return value, and two calls for the same id are not
     * ordered against each other.
     */
    fun remove(detectionId: String, event: Event) = DetectionQueries.removeAsync(detectionId, event)
    fun ignore(detectionId: String, event: Event) = DetectionQueries.ignoreAsync(detectionId, event)
    fun quarantine(detectionId: String, event: Event) = DetectionQueries.quarantineAsync(detectionId, event)
    fun restore(detectionId: String, event: Event) = DetectionQueries.restoreAsync(detectionId, event)

    /**
     * Reads are synchronous and return what storage holds at call time, so a read made right after
     * an action call may not yet reflect that action.
     */
    fun getUnmitigated(): List<Detection> = DetectionQueries.fetchUnmitigated()
    fun getDangerUnmitigated(): List<Detection> = DetectionQueries.fetchDangerUnmitigated()
    fun getRemoved(): List<Detection> = DetectionQueries.fetchRemoved()
    fun getIgnored(): List<Detection> = DetectionQueries.fetchIgnored()
    fun getQuarantined(): List<Detection> = DetectionQueries.fetchQuarantined()

    /**
     * Holds the default implementations and keeps no state of its own between calls; storage and
     * the registry are looked up each time.
     */
    companion object DetectionQueries {

        // A new scope is created per call, so each launched task is independent of the others.
        // This one runs invokeRemoveTask, which resolves RestoreStep and calls startMitigation.
        fun removeAsync(detectionId: String, event: Event) {
            BackgroundExecutor.createScope().launch {
                invokeRemoveTask(detectionId, event)
            }
        }

        // Launches invokeRemovalProcessTask, which starts the RemovalStep for the id.
        // invokeIgnoreTask, which resumes that step instead, is reached only through
        // MitigationTasks.InvokeIgnoreTask.
        fun ignoreAsync(detectionId: String, event: Event) {
            BackgroundExecutor.createScope().launch {
                invokeRemovalProcessTask(detectionId, event)
            }
        }

        fun quarantineAsync(detectionId: String, event: Event) {
            BackgroundExecutor.createScope().launch {
                invokeQuarantineTask(detectionId, event)
            }
        }

        // Calls restartMitigation on QuarantineStep, whereas MitigationTasks.InvokeRestoreTask
        // calls resumeMitigation on the same step.
        fun restoreAsync(detectionId: String, event: Event) {
            BackgroundExecutor.createScope().launch {
                invokeRestoreTask(detectionId, event)
            }
        }

        // The storage is resolved on every call rather than cached, so whatever the registry binds
        // at that moment is queried.
        fun fetchUnmitigated(): List<Detection> {
            return ServiceRegistry
                .resolve(IDetectionStorage::class.java)
                .fetchDetections(MITIGATION.NONE)
        }

        fun fetchRemoved(): List<Detection> {
            return ServiceRegistry
                .resolve(IDetectionStorage::class.java)
                .fetchDetections(MITIGATION.REMOVED)
        }

        fun fetchIgnored(): List<Detection> {
            return ServiceRegistry
                .resolve(IDetectionStorage::class.java)
                .fetchDetections(MITIGATION.IGNORED)
        }

        fun fetchQuarantined(): List<Detection> {
            return ServiceRegistry
                .resolve(IDetectionStorage::class.java)
                .fetchDetections(MITIGATION.QUARANTINED)
        }

        // Storage is queried by determination, and the mitigation state is then filtered in
        // memory. For example, if storage holds three DANGER detections, one REMOVED and two NONE,
        // the result is those two. Detections of other determinations never reach the filter,
        // whatever their mitigation.
        fun fetchDangerUnmitigated(): List<Detection> {
            return ServiceRegistry
                .resolve(IDetectionStorage::class.java)
                .fetchDetections(DETERMINATION.DANGER)
                .filter { it.mitigation == MITIGATION.NONE }
        }

        // Works only on the given list and touches no storage. Order is kept, and an empty list
        // gives an empty list.
        fun filterDanger(requiresRemediation: List<Detection>): List<Detection> {
            return requiresRemediation.filter { detection ->
                detection.determination == DETERMINATION.DANGER
            }
        }

        // Reads through the mitigator rather than storage, so the report holds the DANGER items
        // still unmitigated when this runs. onSuccess receives the list even when it is empty.
        private fun reportDangerUnmitigatedResult(
            mitigator: DetectionMitigator,
            event: MitigationEvent,
        ) {
            val unmitigated = mitigator.getDangerUnmitigated()
            event.onSuccess(MitigationResult(unmitigated))
        }

        // Passes Event.chain the outer event, the number of ids and a callback. For each index it
        // receives, the callback calls remove on toMitigate[index] with the event it is handed, so
        // each id becomes a separate async launch. The ignore, quarantine and restore chain
        // helpers follow the same shape.
        private fun chainRemoveEvents(
            mitigator: DetectionMitigator,
            event: Event,
            toMitigate: List<String>,
        ) {
            Event.chain(
                event,
                toMitigate.size,
                { index, processingWithEvent ->
                    mitigator.remove(toMitigate[index], processingWithEvent)
                },
            )
        }

        // One synchronous read through the mitigator, wrapped in MitigationResult. The event is
        // only ever told of success here; an exception thrown by the read escapes to the coroutine
        // running the task.
        private fun reportUnmitigatedResult(
            mitigator: DetectionMitigator,
            event: MitigationEvent,
        ) {
            event.onSuccess(MitigationResult(mitigator.getUnmitigated()))
        }

        private fun chainIgnoreEvents(
            mitigator: DetectionMitigator,
            event: Event,
            toMitigate: List<String>,
        ) {
            Event.chain(
                event,
                toMitigate.size,
                { index, processingWithEvent ->
                    mitigator.ignore(toMitigate[index], processingWithEvent)
                },
            )
        }

        private fun reportRemovedResult(
            mitigator: DetectionMitigator,
            event: MitigationEvent,
        ) {
            event.onSuccess(MitigationResult(mitigator.getRemoved()))
        }

        private fun chainQuarantineEvents(
            mitigator: DetectionMitigator,
            event: Event,
            toMitigate: List<String>,
        ) {
            Event.chain(
                event,
                toMitigate.size,
                { index, processingWithEvent ->
                    mitigator.quarantine(toMitigate[index], processingWithEvent)
                },
            )
        }

        private fun reportIgnoredResult(
            mitigator: DetectionMitigator,
            event: MitigationEvent,
        ) {
            event.onSuccess(MitigationResult(mitigator.getIgnored()))
        }

        // Each id goes through restore, so it reaches QuarantineStep.restartMitigation by way of
        // restoreAsync.
        private fun chainRestoreEvents(
            mitigator: DetectionMitigator,
            event: Event,
            toMitigate: List<String>,
        ) {
            Event.chain(
                event,
                toMitigate.size,
                { index, processingWithEvent ->
                    mitigator.restore(toMitigate[index], processingWithEvent)
                },
            )
        }

        private fun reportQuarantinedResult(
            mitigator: DetectionMitigator,
            event: MitigationEvent,
        ) {
            event.onSuccess(MitigationResult(mitigator.getQuarantined()))
        }

        // These suspend helpers run only inside launched coroutines or MitigationTasks blocks, and
        // each resolves its step anew. This one backs removeAsync and resolves RestoreStep.
        private suspend fun invokeRemoveTask(detectionId: String, event: Event) {
            ServiceRegistry
                .resolve(RestoreStep::class.java)
                .startMitigation(detectionId, event)
        }

        // Resumes rather than starts the RemovalStep. It is called only by
        // MitigationTasks.InvokeIgnoreTask.
        private suspend fun invokeIgnoreTask(detectionId: String, event: Event) {
            ServiceRegistry
                .resolve(RemovalStep::class.java)
                .resumeMitigation(detectionId, event)
        }

        private suspend fun invokeQuarantineTask(detectionId: String, event: Event) {
            ServiceRegistry
                .resolve(QuarantineStep::class.java)
                .startMitigation(detectionId, event)
        }

        // Backs restoreAsync.
        private suspend fun invokeRestoreTask(detectionId: String, event: Event) {
            ServiceRegistry
                .resolve(QuarantineStep::class.java)
                .restartMitigation(detectionId, event)
        }

        // Backs ignoreAsync and starts the RemovalStep.
        private suspend fun invokeRemovalProcessTask(detectionId: String, event: Event) {
            ServiceRegistry
                .resolve(RemovalStep::class.java)
                .startMitigation(detectionId, event)
        }

        // Resumes the QuarantineStep. It is called only by MitigationTasks.InvokeRestoreTask.
        private suspend fun invokeQuarantineContinueTask(detectionId: String, event: Event) {
            ServiceRegistry
                .resolve(QuarantineStep::class.java)
                .resumeMitigation(detectionId, event)
        }
    }

    /**
     * Coroutine blocks launched by the public API; each hands on to a [DetectionQueries] helper.
     * The report tasks answer the list of the same name (ReportDangerResult: DANGER unmitigated).
     */
    object MitigationTasks {
        /**
         * Each class captures its arguments at construction and implements the same suspend
         * function type that launch accepts, so an instance can be passed straight to launch. The
         * scope argument is not used.
         */
        class ReportUnmitigatedResult(private val mitigator: DetectionMitigator, private val event: MitigationEvent) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) = reportUnmitigatedResult(mitigator, event)
        }
        class ReportIgnoredResult(private val mitigator: DetectionMitigator, private val event: MitigationEvent) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) = reportIgnoredResult(mitigator, event)
        }
        class ReportRemovedResult(private val mitigator: DetectionMitigator, private val event: MitigationEvent) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) = reportRemovedResult(mitigator, event)
        }
        class ReportQuarantinedResult(private val mitigator: DetectionMitigator, private val event: MitigationEvent) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) = reportQuarantinedResult(mitigator, event)
        }
        class ReportDangerResult(private val mitigator: DetectionMitigator, private val event: MitigationEvent) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) = reportDangerUnmitigatedResult(mitigator, event)
        }
        /**
         * The chain classes hand their ids to the matching chain helper.
         * ChainRemoveFromQuarantineEvents uses chainRestoreEvents, so its ids go through restore
         * and QuarantineStep.restartMitigation.
         */
        class ChainRemoveEvents(private val mitigator: DetectionMitigator, private val event: Event, private val toMitigate: List<String>) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) = chainRemoveEvents(mitigator, event, toMitigate)
        }
        class ChainIgnoreEvents(private val mitigator: DetectionMitigator, private val event: Event, private val toMitigate: List<String>) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) = chainIgnoreEvents(mitigator, event, toMitigate)
        }
        class ChainQuarantineEvents(private val mitigator: DetectionMitigator, private val event: Event, private val toMitigate: List<String>) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) = chainQuarantineEvents(mitigator, event, toMitigate)
        }
        class ChainRemoveFromQuarantineEvents(private val mitigator: DetectionMitigator, private val event: Event, private val toMitigate: List<String>) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) = chainRestoreEvents(mitigator, event, toMitigate)
        }
        /**
         * Calls invokeIgnoreTask directly, so unlike ignore() it launches no new scope.
         * RemovalStep.resumeMitigation runs inside whatever coroutine invokes this block.
         */
        class InvokeIgnoreTask(private val detectionId: String, private val event: Event) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                invokeIgnoreTask(detectionId, event)
            }
        }
        // Restores from quarantine: the quarantine step's resume copies the file back.
        class InvokeRestoreTask(private val detectionId: String, private val event: Event) : suspend (CoroutineScope) -> Unit {
            /**
             * Runs invokeQuarantineContinueTask in the invoking coroutine, which calls
             * resumeMitigation on QuarantineStep. The public restore() path calls
             * restartMitigation instead.
             */
            override suspend fun invoke(scope: CoroutineScope) {
                invokeQuarantineContinueTask(detectionId, event)
            }
        }
    }
}
