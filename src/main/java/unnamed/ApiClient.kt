package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The server calls of the app's forms: a JSON POST run off the main thread. */
object ApiClient {
    suspend fun request(path: String, body: Map<String, Any?>, auth: Boolean = true): ApiResponse =
        withContext(Dispatchers.IO) { Network.request("POST", path, Maps.EMPTY, body, auth) }

    suspend fun post(path: String, body: Map<String, Any?>, auth: Boolean = true): ApiResponse = request(path, body, auth)

    /** The calls with an explicit continuation (mask 4: auth left at its default): the response or the suspended marker. */
    fun request(path: String, body: Map<*, *>, cont: CoroutineContinuation, mask: Int): Any? = post(path, body, true, cont)

    @Suppress("UNCHECKED_CAST")
    fun post(path: String, body: Map<*, *>, auth: Boolean?, cont: CoroutineContinuation): Any? {
        val call: suspend () -> ApiResponse = { request(path, body as Map<String, Any?>, auth ?: true) }
        return call.startCoroutineUninterceptedOrReturn(cont as Continuation<ApiResponse>)
    }
}
