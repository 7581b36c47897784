package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** PendingSaveTask's model: after a sign-in, the e-mail and password to offer the password store. */
class EditorViewModel(private val email: String, private val password: String) {
    var store: Any? = null
    var finished = false
    fun prepare() { if (store == null) store = DefaultEntryStore(Dispatchers.IO) }
    fun pendingEntry(): Pair<String, SavedPassword>? = if (AppState.isLoggedIn()) email to SavedPassword(password) else null
}

/** A password kept for saving; a blank one is not saved. */
class SavedPassword(@JvmField val password: String) {
    companion object { @JvmStatic fun isBlank(password: String) = password.isBlank() }
}

class DefaultEntryStore(val context: CoroutineContext)

class SaveEntryBlock(val store: DefaultEntryStore, val email: String, val password: String, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = PasswordStore.save(email, password)
}

class StoreCallBlock(val store: DefaultEntryStore, val block: suspend () -> Unit, completion: Any?, arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block()
}
