/*
 * Posts the registration form to auth/register and routes the result. acceptLogin may finish a
 * success, and any other success swaps in an EmailVerification screen. A failure fills errors per
 * field or, when there are none, sets registerError.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class RegisterAction(
    private val email: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val phone: MutableState<Any?>,
    private val countryId: MutableIntState,
    private val terms: MutableState<Any?>,
    private val marketing: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val errors: MutableState<Any?>,
    private val registerError: MutableState<Any?>,
    private val navigator: ScreenNavigator
) {

    suspend fun invoke() {
        val data = mapOf(
                "email" to (email.value as String).trim(),
                "password" to password.value as String,
                "phone" to (phone.value as String).trim().let {
                    // A phone that is blank after trimming is sent as null.
                    if (it.isBlank()) null else it
                },
                "country_id" to countryId.intValue.takeIf { it > 0 },
                "terms" to terms.value as Boolean,
                "marketing" to marketing.value as Boolean
            )

        val response = ApiClient.post("auth/register", data, false)

        loading.value = false

        // A successful response whose body acceptLogin signs in with returns without navigating.
        if (response.isSuccess() && acceptLogin(response.body)) {
            return
        }

        if (response.isSuccess()) {
            val returnedEmail = response.body?.let {
                it.optStringOrNull("email")
            } ?: ""

            // An email returned in the body takes priority, and if it is missing or blank the
            // trimmed form email is used.
            val verification = EmailVerification(
                returnedEmail.takeIf { !it.isBlank() } ?: (email.value as String).trim()
            )

            // Popping before pushing replaces the current screen instead of stacking on top of it.
            navigator.pop()
            navigator.push(verification)

        } else {
            val fieldErrors = listOf("email", "password", "phone", "country_id", "terms")
                .mapNotNull { key ->
                    response.fieldError(key)?.let { key to it }
                }
                .toMap()

            errors.value = fieldErrors

            // registerError is set only when none of the five keys has a field error.
            if ((errors.value as Map<*, *>).isEmpty()) {
                registerError.value = response.message()
            }
        }
    }
}
