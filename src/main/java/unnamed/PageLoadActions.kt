/*
 * Two suspend actions drive paging through shared Compose state. LoadMoreAction calls
 * PageLoader.loadPage only when paging is enabled, more data exists, items is non-empty and no
 * load is running. RefreshAction sets refreshing, bumps generation and clears loadingMore before
 * calling loadPage. It resets refreshing after that call returns.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class LoadMoreAction(
    private val enabled: State<Any?>,
    private val hasMore: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val loadingMore: MutableState<Any?>,
    private val page: MutableIntState,
    private val generation: MutableIntState,
    private val query: MutableState<Any?>,
    private val filter: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val message: MutableState<Any?>
) {

    suspend fun invoke(scope: CoroutineScope) {
        // enabled and hasMore must hold Boolean values, because these casts throw on anything
        // else, including null.
        if (enabled.value as Boolean) {
            if (hasMore.value as Boolean) {
                // Only load further entries when some are present and no load is running
                if (!(items.value as List<*>).isEmpty() && !(loadingMore.value as Boolean)) {
                    PageLoader.loadPage(
                        loadingMore, page, generation, query, filter, error, items, hasMore, message, false
                    )
                }
            }
        }
    }
}

class RefreshAction(
    private val refreshing: MutableState<Any?>,
    private val generation: MutableIntState,
    private val loadingMore: MutableState<Any?>,
    private val page: MutableIntState,
    private val query: MutableState<Any?>,
    private val filter: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val hasMore: MutableState<Any?>,
    private val message: MutableState<Any?>
) {

    suspend fun invoke(scope: CoroutineScope) {
        refreshing.value = true
        // generation grows by one on each refresh, for example 4 becomes 5, before loadPage
        // receives it.
        generation.intValue = generation.intValue + 1
        loadingMore.value = false

        // The arguments match those in LoadMoreAction except the final flag, which is true here
        // and false there.
        PageLoader.loadPage(
            loadingMore, page, generation, query, filter, error, items, hasMore, message, true
        )

        refreshing.value = false
    }
}
