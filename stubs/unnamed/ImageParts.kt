// Stand-ins for the image loader's execute() results and painter state (Success / Error).
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/**
 * In this stub toDrawable builds a BitmapDrawable only from a Bitmap given with a Context; any
 * other image is returned unchanged.
 */
fun interface ImageExecutor { suspend fun execute(request: ImageRequest): ImageResult }
class ImageRequest(val context: Any?)
sealed class ImageResult
class SuccessResult(val image: Any) : ImageResult()
class ErrorResult(val image: Any?) : ImageResult()
object ImageDrawables { fun toDrawable(image: Any, context: Any?): Any? = if (image is Bitmap && context is Context) BitmapDrawable(context.resources, image) else image }
class PainterSuccess(val painter: Any?, val result: SuccessResult)
class PainterError(val painter: Any?, val result: ErrorResult)
