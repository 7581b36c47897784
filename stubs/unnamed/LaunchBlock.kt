// Stands in for LaunchedEffect's block type: suspend (CoroutineScope) -> Unit.
package unnamed

import kotlinx.coroutines.CoroutineScope

interface LaunchBlock {
    suspend fun run(scope: CoroutineScope)
}
