package unnamed

object ResponseMapper {

    suspend fun mapResponse(source: ImageExecutor, request: ImageRequest): Any? {
        val result = source.execute(request)
        // Both branches turn the image into a drawable for request.context; for ErrorResult a
        // null image stays null.
        return when (result) {
            is SuccessResult -> PainterSuccess(ImageDrawables.toDrawable(result.image, request.context), result)
            is ErrorResult -> PainterError(result.image?.let { ImageDrawables.toDrawable(it, request.context) }, result)
        }
    }
}
