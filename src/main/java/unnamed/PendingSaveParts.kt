package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** PendingSaveTask's model: after a sign-in, the e-mail and password to offer the password store. */
class EditorViewModel(private val email: String, private val password: String) {
    var store: Any? = null
    var finished = false
    fun prepare() { if (store == null) store = DefaultEntryStore(Dispatchers.IO) }
    fun pendingEntry(): Pair<String, wt2>? = if (AppState.isLoggedIn()) email to wt2(password) else null
}

/** A password kept for saving; c rejects a blank one. */
class wt2(@JvmField val a: String) {
    companion object { @JvmStatic fun c(password: String) = password.isBlank() }
}

class DefaultEntryStore(val context: CoroutineContext)

class SaveEntryBlock(val store: DefaultEntryStore, val email: String, val password: String, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = PasswordStore.save(email, password)
}

class StoreCallBlock(val store: DefaultEntryStore, val block: suspend () -> Unit, completion: Any?, arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block()
}

object qx2 {
    suspend fun k0(context: CoroutineContext, block: suspend (CoroutineScope) -> Unit) = withContext(context) { block(this) }
}
