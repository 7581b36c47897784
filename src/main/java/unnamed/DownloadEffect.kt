/*
 * A launched effect that acts on the download status read when it runs. StatusPermission opens the
 * unknown-sources settings page for this package. StatusDone starts a view intent on the update
 * file's URI and type, with read permission granted. Any other status returns without starting
 * anything.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** On a download status change: Permission opens the unknown-sources setting, Done hands the APK to the installer. */
class DownloadEffect(val status: State<*>, val context: Context, val completion: Any?, val variant: Byte) : LaunchBlock {
    override suspend fun run(scope: CoroutineScope) {
        val intent = when (status.value) {
            StatusPermission.INSTANCE -> Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
            StatusDone.INSTANCE -> Intent(Intent.ACTION_VIEW).setDataAndType(UpdateFiles.uri(context), UpdateFiles.TYPE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            else -> return
        }
        context.startActivity(intent)
    }
}
