// Stand-ins for the image loader's execute() results and painter state (Success / Error).
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

fun interface s12 { suspend fun b(request: vv0): LoadResult }
class vv0(val a: Any?)
sealed class LoadResult
class qm2(val a: Any) : LoadResult()
class yf0(val a: Any?) : LoadResult()
object i63 { fun d(image: Any, context: Any?): Any? = if (image is Bitmap && context is Context) BitmapDrawable(context.resources, image) else image }
class ef(val painter: Any?, val result: qm2)
class cf(val painter: Any?, val result: yf0)
