/*
 * Any variant other than 2 or 4 acts as take-while: the first value that fails the predicate ends
 * the flow with AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stand-ins for the kotlinx flow operator collectors FlowOperator uses: drop-while and take-while/map/filter.
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class DropWhileCollector(val flag: Ref.BooleanRef, val downstream: FlowCollector<Any?>, val predicate: Function2<*, *, *>, val variant: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (flag.element || !(predicate as suspend (Any?) -> Boolean)(value)) {
            flag.element = true
            downstream.emit(value)
        }
    }
}

/** Variant 0 takes while the predicate holds, 2 maps each value, 4 filters. */
class OperatorCollector private constructor(val downstream: FlowCollector<Any?>, val function: Any, val variant: Byte) : FlowCollector<Any?> {
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>, variant: Byte) : this(downstream, predicate, variant)
    constructor(downstream: FlowCollector<Any?>, transform: suspend (Any?) -> Any?, variant: Byte) : this(downstream, transform as Any, variant)

    override suspend fun emit(value: Any?) {
        when (variant) {
            2.toByte() -> downstream.emit((function as suspend (Any?) -> Any?)(value))
            4.toByte() -> if ((function as suspend (Any?) -> Boolean)(value)) downstream.emit(value)
            else -> if ((function as suspend (Any?) -> Boolean)(value)) downstream.emit(value) else throw AbortFlowException(this)
        }
    }
}
