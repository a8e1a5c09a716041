/*
 * Base class for one step of a feature flow: a subclass gets input through start or startFromFail,
 * does its work in onStart or onFail, and reports back through progress, complete, fail or retry.
 * Each of those replaces state, and the state setter copies that state's Transition into the
 * observable transition property. Every assignment to transition notifies every registered
 * StateListener. dataOut holds the output object and is recreated by reset. reauthorize runs
 * authorization on a background scope and sends the result to retry or fail.
 */
package com.obdator.sdk.internal.feature

import androidx.annotation.VisibleForTesting
import com.obdator.sdk.event.InitializationEvent
import com.obdator.sdk.event.InitializationFail
import com.obdator.sdk.event.InitializationSuccess
import com.obdator.sdk.internal.background.BackgroundExecutor
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.sdk.internal.network.InitializationHandler
import com.obdator.voodoo.platform.ILogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

abstract class Feature2<In, Out : Any>(
    private val featureTag: String,
    private val clazz: KClass<Out>
) : FeatureController {

    /**
     * Resolved from ServiceRegistry on first access, not at construction.
     */
    val log: ILogger by ServiceRegistry.resolveLazy(ILogger::class.java)
    /**
     * The authorize function below reaches the handler through this property.
     */
    internal val authorize: InitializationHandler by ServiceRegistry.resolveLazy(InitializationHandler::class.java)

    private var featureStartTime: Long = 0
    /**
     * Add and remove swap in a new list instead of changing this one, so a listener that registers
     * or unregisters during dispatch does not disturb the loop that is running.
     */
    private var listeners: List<StateListener> = mutableListOf()

    /**
     * Built during construction through generate, so the output class must be instantiable before
     * any subclass code runs.
     */
    var dataOut: Out = generate()
    private var retryCount: Int = DEFAULT_RETRY_COUNT

    var state: State = InitialState()
        /**
         * The field is written before transition, so listeners triggered by the transition change
         * read the new state.
         */
        private set(value) {
            field = value
            transition = value.transition
        }

    var transition: Transition by Delegates.observable(Transition.NOT_STARTED) { _, _, _ ->
        dispatchStateChangeUpdate()
    }
        private set

    // Creates the output reflectively, so the output type needs a public no-arg constructor.
    private fun generate(): Out {
        return Class.forName(clazz.java.name).newInstance() as Out
    }

    fun tag(): String {
        return this.featureTag
    }

    fun addOnStateChangeListener(listener: StateListener) {
        // The set copy drops duplicates while keeping insertion order, so adding the same listener
        // twice still leaves one entry.
        listeners = listeners.toMutableSet().apply { add(listener) }.toList()
    }

    fun removeOnStateChangeListener(listener: StateListener) {
        // Removes every entry equal to the listener.
        listeners = listeners.filter { it != listener }.toList()
    }

    fun reset() {
        state = InitialState()
        dataOut = generate()
    }


    /**
     * Type erasure means this cast of dataIn to In is not checked here; a wrong type fails later,
     * where the subclass uses the value.
     */
    fun start(dataIn: Any) {
        initializeTime()
        log.debug { "${featureTag}: ${this.javaClass.simpleName} Started" }
        // IN_PROGRESS is published before onStart runs, so listeners see it before any complete or
        // fail that onStart triggers synchronously.
        state = InProgressState(com.obdator.sdk.event.Event.Progress())
        onStart(dataIn as In)
    }

    fun startFromFail(failure: com.obdator.sdk.event.Event.Fail) {
        initializeTime()
        log.debug { "${featureTag}: ${this.javaClass.simpleName} Started" }
        state = InProgressState(com.obdator.sdk.event.Event.Progress())
        // The default onFail throws, so subclasses started this way must override it.
        onFail(failure)
    }

    abstract fun onStart(dataIn: In)

    open fun onFail(failure: com.obdator.sdk.event.Event.Fail) {
        throw Exception("Override for failure handling")
    }

    fun complete() {
        log.debug { "${featureTag}: ${this.javaClass.simpleName} Completed" }
        // Carries the current dataOut object, not a copy of it.
        state = CompleteState(this.dataOut)
    }

    override fun fail(event: com.obdator.sdk.event.Event.Fail) {
        // Elapsed time is measured from the last initializeTime call.
        log.debug { "${featureTag}: ${this.javaClass.simpleName} Failed at ${generateElapsedTime()} " }
        state = FailedState(event)
    }

    override fun retry(failure: com.obdator.sdk.event.Event.Fail?) {
        log.debug { "${featureTag}: ${this.javaClass.simpleName} Retry" }
        state = RetryState(retryCount, failure)
    }

    fun progress(progress: com.obdator.sdk.event.Event.Progress) {
        state = InProgressState(progress)
    }

    @VisibleForTesting
    fun initializeTime() {
        featureStartTime = System.nanoTime()
    }

    // Authorizes again in the background; on success retries with the original failure.
    override fun reauthorize(failure: com.obdator.sdk.event.Event.Fail?) {
        BackgroundExecutor.createScope().launch {
            // The success result is discarded. State changes and listener callbacks from this path
            // run on the background coroutine's thread.
            authorize({ retry(failure) }, { fail(it) })
        }
    }

    open suspend fun authorize(
        onCompleteCallback: (InitializationSuccess) -> Unit,
        onFailCallback: (com.obdator.sdk.event.Event.Fail) -> Unit
    ) {
        authorize.handleInitialization(object : InitializationEvent() {
            override fun onSuccess(result: InitializationSuccess) {
                onCompleteCallback.invoke(result)
            }

            override fun onFail(result: InitializationFail) {
                // Only the initialization failure's code is carried into the new Fail event.
                onFailCallback.invoke(com.obdator.sdk.event.Event.Fail(result.code))
            }
        })
    }

    private fun generateElapsedTime(): String {
        val elapsed = System.nanoTime() - featureStartTime
        // The formatter is shared by all instances and SimpleDateFormat is not thread-safe, hence
        // the lock. Example: 75 s elapsed gives "01:15", and 3700 s gives "01:40" because the
        // pattern has no hour field.
        return synchronized(timeElapsed) { timeElapsed.format(Date(TimeUnit.NANOSECONDS.toMillis(elapsed))) }
    }

    enum class Transition {
        NOT_STARTED,
        IN_PROGRESS,
        FAILED,
        COMPLETE,
        RETRY
    }

    /**
     * Each subclass fixes its Transition, which the state setter copies to the observable
     * property.
     */
    open class State(
        val transition: Transition
    )

    class InitialState : State(Transition.NOT_STARTED)

    class InProgressState(val progress: com.obdator.sdk.event.Event.Progress) : State(Transition.IN_PROGRESS)

    class FailedState(val failure: com.obdator.sdk.event.Event.Fail) : State(Transition.FAILED)

    class CompleteState<Out>(val data: Out) : State(Transition.COMPLETE)

    class RetryState(val retryCount: Int, val failure: com.obdator.sdk.event.Event.Fail?) : State(Transition.RETRY)

    interface StateListener {
        fun onStateChanged(state: State)
    }

    /**
     * Runs after every transition assignment, even when the value is unchanged, and passes the
     * already-updated state.
     */
    private fun dispatchStateChangeUpdate() {
        listeners.forEach { listener ->
            listener.onStateChanged(state)
        }
    }

    companion object {
        const val DEFAULT_RETRY_COUNT = 3
        /**
         * The UTC zone makes the epoch-based Date format as a plain duration.
         */
        private val timeElapsed = SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
