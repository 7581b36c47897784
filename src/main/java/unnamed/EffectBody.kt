package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 0: a session began or ended: the screens start again from home. 1: loads the signed-in user ("me") into [target]. */
class EffectBody(private val channel: EventChannel?, private val target: Any?, private val variant: Byte) : LaunchBlock {
    override suspend fun run(scope: CoroutineScope) {
        if (variant.toInt() == 0) {
            channel!!.clear()
            return
        }
        val response = withContext(Dispatchers.IO) { Network.request("GET", "me", null, null, true) }
        val user = response.body?.optJSONObject("user")
        if (response.isSuccess() && user != null) (target as MutableState<Any?>).value = user
    }
}
