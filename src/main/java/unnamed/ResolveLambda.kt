package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Opens a pending path (a launch's "la_path") once: in the app, or outside it for mailto:/tel: and such. */
class ResolveLambda(
    private val channel: EventChannel,
    private val config: AppConfig,
    private val context: Context,
    private val url: MutableState<Any?>,
    cont: Any?
) : LaunchBlock {
    override suspend fun run(scope: CoroutineScope) {
        val path = url.value as String? ?: return
        url.value = null
        RouteScreens.open(channel, config, context, path, null)
    }
}
