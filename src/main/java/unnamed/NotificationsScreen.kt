/*
 * Renders the alerts screen from remembered state shared by RefreshAction and LoadMoreAction. A
 * side effect and the refresh button start a refresh. Reaching the bottom of the scroll view or
 * pressing the load-more button fetches the next page. Each row shows its message, with a bullet
 * while unread, and a tap opens the row's path.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The notification list ("la_alerts", the home bell): refreshed when shown, more pages on scroll or "load_more". */
object NotificationsScreen {
    private fun state(c: Composer, v: Any?) = Widgets.state(c, v) as MutableState<Any?>

    /**
     * Creates the MutableIntState at 0 when the slot still holds Composition.EMPTY, and returns
     * that same object on later passes.
     */
    private fun intState(c: Composer): MutableIntState {
        var v = c.rememberedValue()
        if (v === Composition.EMPTY) {
            v = mutableIntStateOf(0)
            c.updateRememberedValue(v)
        }
        return v as MutableIntState
    }

    @JvmStatic
    fun show(channel: EventChannel, c: Composer) {
        val cfg = c.consume(CompositionLocals.LocalAppConfig) as AppConfig
        val items = state(c, emptyList<JSONObject>()); val hasMore = state(c, false); val loadingMore = state(c, false)
        val refreshing = state(c, false); val query = state(c, ""); val filter = state(c, ""); val error = state(c, null)
        val message = state(c, null); val enabled = state(c, true); val page = intState(c); val generation = intState(c)
        // Both actions get the same generation counter. PageLoader compares it before and after
        // each request and drops the response if it changed.
        val refresh = RefreshAction(refreshing, generation, loadingMore, page, query, filter, error, items, hasMore, message)
        val more = LoadMoreAction(enabled, hasMore, items, loadingMore, page, generation, query, filter, error, message)
        ComposeRuntime.sideEffect(object : LaunchBlock {
            override suspend fun run(scope: CoroutineScope) = refresh.invoke(scope)
        }, c, channel)
        val text = { key: String -> cfg.getText(key) }
        Widgets.row(c) {
            // Back only clears AppState.pendingAlerts, the flag that RouteScreens.open sets for
            // "notifications". Nothing is sent on the channel.
            Widgets.button(c, text("back")) { AppState.pendingAlerts.setValue(false) }
            Widgets.text(c, text("nav_notifications"))
            Widgets.button(c, text("refresh")) { c.scope().launch { refresh.invoke(this) } }
        }
        (error.value ?: message.value)?.let { Widgets.text(c, it.toString()) }
        val list = LinearLayout(c.context()).apply { orientation = LinearLayout.VERTICAL }
        val scroll = ScrollView(c.context())
        scroll.addView(list)
        // canScrollVertically(1) is false at the bottom, so every scroll event there launches
        // another load-more.
        scroll.setOnScrollChangeListener { v, _, _, _, _ -> if (!v.canScrollVertically(1)) c.scope().launch { more.invoke(this) } }
        c.emit(scroll)
        c.push(list)
        for (n in items.value as List<*>) {
            val item = n as JSONObject
            val path = item.optString("path")
            HomeComponents.clickable(c, {
                AppState.pendingAlerts.setValue(false)
                // A missing "path" reads as an empty string, which open ignores, so the tap only
                // clears the flag.
                RouteScreens.open(channel, cfg, c.context(), path, null)
            }) { Widgets.text(c, (if (item.optBoolean("read")) "" else "• ") + item.optString("message")) }
        }
        if (hasMore.value == true) Widgets.button(c, text("load_more")) { c.scope().launch { more.invoke(this) } }
        c.pop()
    }
}
