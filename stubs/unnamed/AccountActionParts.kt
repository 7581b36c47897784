// Stand-ins for the foundation/runtime/lifecycle internals that AccountActionCoroutine's library states (1, 4-10) touch.
package unnamed

import android.view.View
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

interface OptionalCallback

// state 1: text input session
interface ViewHost {
    val view: View
    fun startInput(request: InputSessionRequest, cont: CoroutineContinuation): Any?
}
class RequestHolder { var currentRequest: InputSessionRequest? = null }
interface SessionListener : OptionalCallback { fun onSessionCreated(request: InputSessionRequest) }
class SharedHolder(val view: View)
class InputConfig
class RequestFactory(val config: InputConfig?)
class InputSessionRequest(val view: View, val factory: RequestFactory, val shared: SharedHolder)
object FeatureFlags { var enabled = false }
class NothingValueException : RuntimeException()
class InputLaunchBlock(val first: Any?, val second: Any?, val completion: CoroutineContinuation?, val variant: Int) : TwoArgFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}

// state 4: text field value collection
class TextFieldSession(val measureSpec: MeasureSpec)
class MeasureSpec(val style: Any?, val density: Any?, val fontResolver: Any?)
class TextValueHolder
class TextController
class ImeSettings
class ValueProducer(val state: ObservableState?, val variant: Int)
class FlowProducer(val producer: ValueProducer, val completion: CoroutineContinuation?)
class StateCollector(val session: TextFieldSession, val holder: TextValueHolder?, val controller: TextController?, val ime: ImeSettings?, val variant: Int)
class SimpleFlow(val block: FlowProducer, val variant: Int) {
    fun collect(collector: StateCollector, cont: CoroutineContinuation): Any? = Unit
}
object SessionCleanup { fun release(session: TextFieldSession) {} }

// state 5: bring the caret into view
class FloatRect(val left: Float, val top: Float, val right: Float, val bottom: Float)
interface ViewRequester { fun bringIntoView(rect: FloatRect, cont: CoroutineContinuation): Any? }
class EditValue(val selection: Long)
class AnnotatedText(val text: String)
class LayoutInput(val annotated: AnnotatedText)
interface LayoutResult {
    val layoutInput: LayoutInput
    fun boundingBox(offset: Int): FloatRect
}
class LayoutResultHolder(val value: LayoutResult)
fun interface OffsetTranslator { fun toTransformed(offset: Int): Int }
object SelectionTools { fun end(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt()) }
object TextSizing { fun measure(style: Any?, density: Any?, fontResolver: Any?): Long = 0L }

// state 6: gesture detection
class GestureTarget
class GestureState
class GestureCallback
class GestureNode
class PointerConfig(val value: Any?)
class PointerState(val config: PointerConfig)
class GestureOperation(val target: GestureTarget?, val config: Any?, val step: Int, val node: GestureTarget?,
                       val state: GestureState?, val callback: GestureCallback?, val hasNode: Boolean) {
    fun run(cont: CoroutineContinuation): Any? = Unit
}

// state 7: recomposer runner
class RecomposeTarget
class FrameSource
class ScopeOwner { fun invalidate(record: ScopeRecord, instance: Any?) {} }
class ScopeRecord(val owner: ScopeOwner?)
class SlotTable(val slots: Array<Any?>)
class CompositionHandle(val slotTable: SlotTable)
class LinkEntry(val previous: Any?, val next: Any?)
object LinkSentinel { val NONE = Any() }
class LinkMap(val map: Map<Any?, LinkEntry> = emptyMap()) {
    fun containsKey(key: Any?) = map.containsKey(key)
    fun get(key: Any?): LinkEntry? = map[key]
    fun plusEntry(key: Any?, entry: LinkEntry) = LinkMap(map + (key to entry))
}
class LinkedSetValue(val firstKey: Any?, val lastKey: Any?, val links: LinkMap) { fun isEmpty() = links.map.isEmpty() }
class RecomposerCore {
    val stateLock = Any()
    var closeCause: Throwable? = null
    val stateFlow = LiveValue(RecomposerState.Idle)
    var runnerJob: JobHandle? = null
    val info = Any()
    fun pendingContinuation(): Any? = null
    fun knownCompositions(): List<*> = emptyList<Any>()
    companion object { val runningRecomposers = LiveValue(LinkedSetValue(null, null, LinkMap())) }
}
class ApplyObserver(val core: RecomposerCore, val variant: Int)
class ObserverHandle(val observer: Any, val variant: Int) {
    fun dispose() { synchronized(SnapshotGlobals.lock) { SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers - observer } }
}
object SnapshotGlobals {
    val lock = Any()
    val globalSnapshot = Any()
    var applyObservers: List<Any?> = emptyList()
    fun advance(snapshot: Any?) {}
}
object ListTools { fun plus(list: List<*>, item: Any?): List<Any?> = list + item }
object ComposeChecks { fun fail(message: String): Nothing = throw IllegalStateException(message) }
object RecomposerRegistry { fun unregister(info: Any?) {} }
object CoroutineHelpers {
    fun jobOf(context: kotlin.coroutines.CoroutineContext): JobHandle = object : JobSupportBase(true) {
        override fun cancel(cause: CancellationException?) { context[Job]?.cancel(cause) }
    }
    @Suppress("UNCHECKED_CAST")
    fun scoped(block: Any?, cont: CoroutineContinuation): Any? =
        suspend { coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) } }.startCoroutineUninterceptedOrReturn(cont)
}

// state 8: repeat on lifecycle
enum class LifecycleStage { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
/**
 * Only the start and stop events exist here. Lifecycle.Event also has create, resume, pause,
 * destroy and any.
 */
enum class LifecycleEvent { ON_START, ON_STOP }
interface LifecycleObserverRef
interface LifecycleHost {
    val currentState: LifecycleStage
    fun addObserver(observer: LifecycleWatcher)
    fun removeObserver(observer: LifecycleObserverRef)
}
open class ObjectRef { @JvmField var element: Any? = null }
class LockImpl
class CancellableCont(val mode: Int, val delegate: CoroutineContinuation) {
    fun initCancellability() {}
    /**
     * This always reports suspension, even after a resume. The kotlinx CancellableContinuationImpl
     * returns the result if it has already been resumed.
     */
    fun getResult(): Any? = CoroutineState.COROUTINE_SUSPENDED
}
object ContinuationTools { fun intercepted(cont: CoroutineContinuation): CoroutineContinuation = cont.intercepted() }
class LifecycleWatcher(val startEvent: LifecycleEvent, val jobRef: ObjectRef, val scope: CoroutineScope?, val stopEvent: LifecycleEvent,
                       val cont: CancellableCont, val lock: LockImpl, val block: InputLaunchBlock?) : LifecycleObserverRef

// state 9: collect a stream into animations
class EventStream
interface TargetState : OptionalCallback
class AnimationDriver
class AnimationOptions
class CollectBlock(val scope: CoroutineScope?, val target: TargetState?, val driver: AnimationDriver?, val options: AnimationOptions?, val completion: CoroutineContinuation?)
object FlowTools { fun collectWith(stream: EventStream?, block: CollectBlock, cont: CoroutineContinuation): Any? = Unit }

// state 10: drag scrolling
interface DragScope { fun scrollBy(source: Int, offset: Long): Long }
interface AxisConverter {
    fun applyDirection(value: Float): Float
    fun axisValue(offset: Long): Float
}
interface DragConverter {
    fun consumeDelta(delta: Float)
    fun axisValue(offset: Long): Float
    fun toOffset(value: Float): Long
    fun reverseDirection(value: Float): Float
}
class AxisTracker {
    val points = ArrayList<Pair<Float, Long>>()
    fun addPoint(value: Float, time: Long) { points.add(value to time) }
}
class TrackerPair(val horizontalTracker: Any = AxisTracker(), val verticalTracker: Any = AxisTracker())
interface DragEvent {
    val position: Long
    val time: Long
    val isFinal: Boolean
    fun merge(other: DragEvent): DragEvent
}
class DragController(val converter: DragConverter, val events: Any?, val trackers: TrackerPair) {
    companion object { fun pollEvent(events: Any?): DragEvent? = (events as? ArrayDeque<*>)?.removeFirstOrNull() as DragEvent? }
}
class ReceiveBlock(val events: Any?, val completion: CoroutineContinuation?, val variant: Int)
