/*
 * Fetches one page of notifications into the shared screen state. A refresh asks for page 1 and
 * replaces the list. Otherwise it asks for the page after page.intValue and appends it.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Loads a page of the signed-in user's notifications (page 1 on refresh, else the next one). */
object PageLoader {
    suspend fun loadPage(
        loadingMore: MutableState<Any?>, page: MutableIntState, generation: MutableIntState, query: MutableState<Any?>,
        filter: MutableState<Any?>, error: MutableState<Any?>, items: MutableState<Any?>, hasMore: MutableState<Any?>,
        message: MutableState<Any?>, refresh: Boolean
    ) {
        // If the counter changes while the request runs, the result is dropped untouched.
        val gen = generation.intValue
        val next = if (refresh) 1 else page.intValue + 1
        loadingMore.value = !refresh
        // A blank query or filter is left out, and the linked map keeps "page" first in the URL.
        val params = linkedMapOf<String, Any?>("page" to next)
        (query.value as String?)?.takeIf { it.isNotBlank() }?.let { params["query"] = it }
        (filter.value as String?)?.takeIf { it.isNotBlank() }?.let { params["filter"] = it }
        val response = withContext(Dispatchers.IO) { Network.request("GET", "notifications", params, null, true) }
        // A refresh started meanwhile owns the list now.
        if (gen != generation.intValue) return
        loadingMore.value = false
        val body = response.body
        // On failure only error changes, so items, page and hasMore stay as they were and the next
        // load-more asks for the same page again.
        if (!response.isSuccess() || body == null) {
            error.value = response.message()
            return
        }
        val array = body.optJSONArray("items")
        // A missing "items" array gives an empty page, and entries that are not objects are
        // skipped.
        val loaded = (0 until (array?.length() ?: 0)).mapNotNull { array!!.optJSONObject(it) }
        items.value = if (refresh) loaded else (items.value as List<*>) + loaded
        page.intValue = next
        hasMore.value = body.optBoolean("has_more")
        error.value = null
        message.value = body.optString("message").ifBlank { null }
        // A missing "unread" field sets the count to 0.
        AppState.unreadCount.setValue(body.optInt("unread"))
    }
}
