package unnamed

import android.content.Context
import android.widget.Toast
import org.json.JSONObject

/** Takes a sign-in answer: with a token, stores it and the user, registers a stored push token and schedules a sync. */
fun acceptLogin(body: JSONObject?): Boolean {
    val token = body?.optStringOrNull("token")?.takeIf { it.isNotBlank() } ?: return false
    Session.signIn(token, body.optJSONObject("user") ?: JSONObject())
    AppState.storage().prefs.getString("push_token", null)?.let { PushNotifications.registerToken(it) }
    PushNotifications.scheduleSync(AppState.context)
    return true
}

/** The one-time message (AppState.message), shown as a toast by the screens that call flush. */
object Notifier {
    @JvmStatic fun show(message: String?) = AppState.message.setValue(message)
    @JvmStatic fun flush(context: Context) {
        val message = AppState.message.value as String? ?: return
        AppState.message.setValue(null)
        Toasts.show(context, message)
    }
}

object Toasts {
    @JvmStatic fun show(context: Context, message: String?) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
