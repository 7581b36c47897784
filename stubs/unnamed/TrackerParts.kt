// Stand-ins for the pointer/velocity pieces RangeTracker builds on: events, packed spans, a span queue and axis velocity trackers.
package unnamed

import android.content.Context
import kotlin.math.hypot

fun packFloats(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

class Event(val blocks: List<Block>, val type: Int)
class Delta(val velocity: Long)
class Collector
class Invalid
fun interface Owner { fun emit(delta: Delta) }

open class Density {
    open fun unpack(packed: Long): Long = packed
    open fun measure(offset: Long): Float = hypot(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
}

class Span(val offset: Long, val time: Long, val isFinal: Boolean) {
    fun merge(other: Span) = Span(
        packFloats(Float.fromBits((offset shr 32).toInt()) + Float.fromBits((other.offset shr 32).toInt()),
            Float.fromBits(offset.toInt()) + Float.fromBits(other.offset.toInt())),
        other.time, isFinal || other.isFinal)
}

class Target { lateinit var span: Span }

class SpanChannel(val capacity: Int) : Flow {
    val queue = ArrayDeque<Span>()
    fun send(span: Span): Any = if (queue.size < capacity) { queue.addLast(span); Unit } else Invalid()
}

class FlowSource(val flow: Flow) {
    fun build(): Iterator<Span> = iterator { val q = (flow as SpanChannel).queue; while (q.isNotEmpty()) yield(q.removeFirst()) }
}

class AxisVelocity {
    private var lastValue = 0f
    private var lastTime = -1L
    private var velocity = 0f
    fun set(value: Float, time: Long) {
        // Velocity comes from only the last two samples, in units per second; Compose's
        // VelocityTracker1D fits its estimate over a window of recent samples.
        if (lastTime >= 0 && time > lastTime) velocity = (value - lastValue) * 1000f / (time - lastTime)
        lastValue = value; lastTime = time
    }
    fun limit(max: Float): Float = velocity.coerceIn(-max, max)
}

class AxisScope { val xAxis = AxisVelocity(); val yAxis = AxisVelocity() }

open class TrackerBase(val density: Density, val owner: Owner, val context: Context) {
    val scope = AxisScope()
    var dirty = false
    open fun shouldRefresh(event: Event): Boolean = dirty
    @Suppress("UNCHECKED_CAST")
    suspend fun runCoroutine(block: Any?) { (block as suspend (Any?) -> Any?).invoke(null) }
}
