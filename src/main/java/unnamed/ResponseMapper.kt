package unnamed

object ResponseMapper {

    suspend fun mapResponse(source: s12, request: vv0): Any? {
        val result = source.b(request)
        // Both branches map request.a through i63.d; for yf0 a null a stays null.
        return when (result) {
            is qm2 -> ef(i63.d(result.a, request.a), result)
            is yf0 -> cf(result.a?.let { i63.d(it, request.a) }, result)
        }
    }
}
