package unnamed

class RegisterAction(
    private val email: xg1,
    private val password: xg1,
    private val phone: xg1,
    private val countries: as1,
    private val terms: xg1,
    private val marketing: xg1,
    private val loading: xg1,
    private val errors: xg1,
    private val registerError: xg1,
    private val callback: nh1
) {

    suspend fun invoke() {
        // Email and phone are trimmed; a blank phone and a country id of zero or less are both
        // sent as null.
        val data = mapOf(
                "email" to (email.value as String).trim(),
                "password" to password.value as String,
                "phone" to (phone.value as String).trim().let {
                    if (it.isBlank()) null else it
                },
                "country_id" to countries.g().takeIf { it > 0 },
                "terms" to terms.value as Boolean,
                "marketing" to marketing.value as Boolean
            )

        val response = ApiClient.post("auth/register", data, false)

        // Cleared before the response is examined, so every return below leaves it false.
        loading.value = false

        // A successful response whose body passes qx2.b0 returns without calling the callback.
        if (response.isSuccessful() && qx2.b0(response.body)) {
            return
        }

        if (response.isSuccessful()) {
            val returnedEmail = response.body?.let {
                zy.J(it, "email")
            } ?: ""

            val user = EmailRoute(
                returnedEmail.takeIf { !it.isBlank() } ?: (email.value as String).trim()
            )

            callback.a()
            callback.b(user)

        } else {
            val only = listOf("email", "password", "phone", "country_id", "terms")
                .mapNotNull { key ->
                    response.fieldError(key)?.let { key to it }
                }
                .toMap()

            errors.value = only

            // Only when no listed field has an error.
            if ((errors.value as Map<*, *>).isEmpty()) {
                registerError.value = response.errorMessage()
            }
        }
    }
}
