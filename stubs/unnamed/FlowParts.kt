@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stand-ins for the kotlinx flow operator pieces FlowOperator uses: retry predicate, drop-while and take-while/map/filter collectors.
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

fun interface ry2 { suspend fun l(collector: FlowCollector<Any?>, failure: Throwable, attempt: Long): Boolean }
fun interface c40 { suspend fun test(value: Any?): Boolean }
fun interface mg { suspend fun map(value: Any?): Any? }
fun interface rc1 { suspend fun test(value: Any?): Boolean }

class v22 { var matched = false }

class jb(val flag: v22, val downstream: FlowCollector<Any?>, val predicate: Function2<*, *, *>, val variant: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (flag.matched || !(predicate as suspend (Any?) -> Boolean)(value)) {
            flag.matched = true
            downstream.emit(value)
        }
    }
}

class pk0 private constructor(val predicate: c40?, val downstream: FlowCollector<Any?>, val transform: Any?, val variant: Byte) : FlowCollector<Any?> {
    constructor(predicate: c40, downstream: FlowCollector<Any?>, variant: Byte) : this(predicate, downstream, null, variant)
    constructor(downstream: FlowCollector<Any?>, transform: mg, variant: Byte) : this(null, downstream, transform, variant)
    constructor(downstream: FlowCollector<Any?>, filter: rc1, variant: Byte) : this(null, downstream, filter, variant)

    override suspend fun emit(value: Any?) {
        when (val t = transform) {
            is mg -> downstream.emit(t.map(value))
            is rc1 -> if (t.test(value)) downstream.emit(value)
            else -> if (predicate!!.test(value)) downstream.emit(value) else throw AbortFlowException(this)
        }
    }
}
