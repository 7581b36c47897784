/*
 * Implements several flow operators in one class and picks the behaviour from mode each time
 * collect runs. Depending on mode, operand and source hold flows, lambdas or another FlowOperator.
 * They are cast only at use, so a wrong pairing fails with a ClassCastException only when the flow
 * is collected. Mode 0 runs an action before collecting, mode 1 collects again after failures, and
 * mode 3 ends quietly on its own abort. Modes 2, 4 and all others wrap the downstream collector
 * and collect the source through it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

class FlowOperator(
    val operand: Any,
    val source: Any,
    val mode: Byte
) : Flow<Any?> {

    /**
     * Swaps the first two arguments, so the flow passed first is stored in source.
     */
    constructor(source: Flow<*>, operand: Any, mode: Byte) : this(operand, source, mode)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0.toByte() -> {
                // runs the action on a safe collector first, then collects the source
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    (operand as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // releaseIntercepted sits in finally so the safe collector is released even
                    // when the action throws. The source is then collected with the original
                    // collector.
                    safeCollector.releaseIntercepted()
                }
                (source as Flow<Any?>).collect(collector)
            }
            1.toByte() -> {
                // collects again as long as the predicate accepts the failure
                var retry = 0L
                while (true) {
                    // catchImpl returns null when the upstream completes normally, which ends the
                    // loop. Otherwise it returns the upstream's exception.
                    val failure = (operand as Flow<Any?>).let { upstream ->
                        upstream.catchImpl(collector)
                    } ?: break
                    // The predicate receives the failure and a zero-based attempt count; for
                    // example, on the third failure retry is 2.
                    if (!(source as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)(collector, failure, retry)) {
                        throw failure
                    }
                    retry++
                }
            }
            2.toByte() -> {
                (source as Flow<*>).collect(
                    DropWhileCollector(
                        Ref.BooleanRef(),
                        collector,
                        operand as Function2<*, *, *>,
                        1.toByte()
                    )
                )
            }
            3.toByte() -> {
                val completion = OperatorCollector(
                    source as suspend (Any?) -> Boolean,
                    collector,
                    0.toByte()
                )
                try {
                    (operand as FlowOperator).collect(completion)
                } catch (exception: AbortFlowException) {
                    // only an abort raised by this collector ends the flow quietly
                    if (exception.owner !== completion) {
                        throw exception
                    }
                    // ensureActive rethrows if the coroutine was cancelled in the meantime, so a
                    // swallowed abort cannot hide a cancellation.
                    currentCoroutineContext().ensureActive()
                }
            }
            // Mode 4 and the else branch differ only in the lambda type cast and the mode byte
            // passed to OperatorCollector.
            4.toByte() -> {
                (source as Flow<*>).collect(
                    OperatorCollector(
                        collector,
                        operand as suspend (Any?) -> Any?,
                        2.toByte()
                    )
                )
            }
            else -> {
                (source as Flow<*>).collect(
                    OperatorCollector(
                        collector,
                        operand as suspend (Any?) -> Boolean,
                        4.toByte()
                    )
                )
            }
        }
    }
}
