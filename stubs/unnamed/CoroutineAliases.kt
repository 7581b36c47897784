// Stands in for the kotlin/kotlinx coroutine types the fragments name differently (typealiases of the real ones).
package unnamed

import kotlinx.coroutines.CoroutineScope

typealias TwoArgFunction = (Any?, Any?) -> Any?
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias CoroutineScopeRef = CoroutineScope
typealias RecomposerState = androidx.compose.runtime.Recomposer.State

fun CoroutineScope.context() = coroutineContext
