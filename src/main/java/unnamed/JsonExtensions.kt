package unnamed

import org.json.JSONObject

/** The value of [key], or null when it is missing or null. */
fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)
