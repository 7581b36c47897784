/*
 * Runs on the IO dispatcher. It fetches the unread notification count into AppState.unreadCount,
 * then reloads the current user and saves it again with the existing token through Session.signIn.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend lambda (variant 2) run after a push: refreshes the unread count and the signed-in user. */
class SyncJob(arity: Int, completion: Any?, val variant: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = withContext(Dispatchers.IO) {
        val notifications = Network.request("GET", "notifications", Maps.EMPTY, null, true)
        if (notifications.isSuccess()) notifications.body?.let { AppState.unreadCount.setValue(it.optInt("unread")) }
        val me = Network.request("GET", "me", Maps.EMPTY, null, true)
        val user = me.body?.optJSONObject("user")
        val session = AppState.sessionState.getValue() as? Session
        // This step is skipped if the user signed out in the meantime, since there is then no
        // token to keep.
        if (me.isSuccess() && user != null && session != null) Session.signIn(session.token, user)
    }
}
