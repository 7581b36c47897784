package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadMoreAction(
    private val enabled: nk2,
    private val hasMore: xg1,
    private val items: xg1,
    private val loadingMore: xg1,
    private val page: as1,
    private val generation: as1,
    private val query: xg1,
    private val filter: xg1,
    private val error: xg1,
    private val message: xg1
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Paging must be enabled and more pages must exist before the item and loading checks
        // apply.
        if (enabled.value as Boolean) {
            if (hasMore.value as Boolean) {
                // Only load further entries when some are present and no load is running
                if (!(items.value as List<*>).isEmpty() && !(loadingMore.value as Boolean)) {
                    // The last argument is false here and true in RefreshAction.
                    PageLoader.loadPage(
                        loadingMore, page, generation, query, filter, error, items, hasMore, message, false
                    )
                }
            }
        }
    }
}

class RefreshAction(
    private val refreshing: xg1,
    private val generation: as1,
    private val loadingMore: xg1,
    private val page: as1,
    private val query: xg1,
    private val filter: xg1,
    private val error: xg1,
    private val items: xg1,
    private val hasMore: xg1,
    private val message: xg1
) {

    suspend fun invoke(scope: CoroutineScope) {
        refreshing.value = true
        // Incremented before every refresh, so each refresh passes a new generation to loadPage.
        generation.h(generation.g() + 1)
        // Cleared so a leftover flag cannot make LoadMoreAction skip loading after the refresh.
        loadingMore.value = false

        PageLoader.loadPage(
            loadingMore, page, generation, query, filter, error, items, hasMore, message, true
        )

        refreshing.value = false
    }
}
