/*
 * Sends one auth request built from six shared Compose state holders, then updates those holders,
 * the navigator or app-wide state from the response. invoke runs login when variant is 0 and reset
 * otherwise. Each path reads the holders as String or Boolean, posts to ApiClient and clears a
 * loading flag. It then either finishes or writes an error. The meaning of each holder changes
 * with the variant, so an instance must be given holders that match its form.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Submits either the login form (variant 0) or the password reset form (any other variant).
 *
 * The state holders are shared between both forms:
 * - [account]: login name / e-mail
 * - [passwordOrCode]: password / reset code
 * - [otpOrNewPassword]: one-time password / new password
 * - [loadingOrConfirmation]: loading flag / password confirmation
 * - [otpRequiredOrLoading]: "OTP required" flag / loading flag
 * - [error]: error message shown to the user
 */
class AuthSubmitAction(
    val navigator: ScreenNavigator,
    val account: MutableState<Any?>,
    val passwordOrCode: MutableState<Any?>,
    val otpOrNewPassword: MutableState<Any?>,
    val loadingOrConfirmation: MutableState<Any?>,
    val otpRequiredOrLoading: MutableState<Any?>,
    val error: MutableState<Any?>,
    val variant: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        return when (variant) {
            0.toByte() -> login(scope)
            else -> reset(scope)
        }
    }

    /**
     * Login trims the account and turns a blank OTP into null, so an OTP of "  " is sent as null
     * rather than as an empty string.
     */
    private suspend fun login(coroutineScope: CoroutineScope?) {
        val payload = mapOf(
            Pair(
                "login",
                (account.value as String).trim()
            ),
            Pair("password", passwordOrCode.value as String),
            Pair(
                "otp",
                (otpOrNewPassword.value as String).trim().let { otp ->
                    if (otp.isBlank()) {
                        null
                    } else {
                        otp
                    }
                }
            )
        )
        val response = ApiClient.request(
            "auth/login",
            payload,
            false
        )
        // The loading flag is cleared before the outcome is checked, so every path below leaves it
        // false, including the early return on success.
        loadingOrConfirmation.value = false
        // A successful response only ends here when acceptLogin also accepts its body; otherwise
        // the reason code decides what happens.
        if (response.isSuccess() && acceptLogin(response.body)) {
            return
        }
        when (response.body?.optString("reason") ?: "") {
            "otp_required" -> {
                // a second failed attempt with an entered code shows the server message
                if (otpRequiredOrLoading.value as Boolean && !(otpOrNewPassword.value as String).isBlank()) {
                    error.value = response.message()
                }
                // Setting the flag and clearing the code field asks the user for a fresh code. The
                // error above is only set when the flag was already true and a code had been
                // typed.
                otpRequiredOrLoading.value = true
                otpOrNewPassword.value = ""
                return
            }
            "email_unverified" -> {
                val rawEmail = response.body?.optStringOrNull("email") ?: ""
                // Falls back to the trimmed login name when the server sends no e-mail or a blank
                // one.
                val email = if (rawEmail.isBlank()) (account.value as String).trim() else rawEmail
                navigator.push(EmailVerification(email))
                return
            }
            else -> {
                // Shows the login field error first, then the password field error, then the
                // general message.
                error.value = response.fieldError("login") ?: response.fieldError("password") ?: response.message()
                return
            }
        }
    }

    private suspend fun reset(coroutineScope: CoroutineScope?) {
        val payload = mapOf(
            Pair(
                "email",
                (account.value as String).trim()
            ),
            Pair("code", passwordOrCode.value as String),
            Pair("password", otpOrNewPassword.value as String),
            Pair("password_confirmation", loadingOrConfirmation.value as String)
        )
        val response = ApiClient.request(
            "auth/reset",
            payload,
            false
        )
        // In reset the fifth holder is the loading flag, and the fourth holds the confirmation
        // text.
        otpRequiredOrLoading.value = false
        if (response.isSuccess()) {
            val storage = AppState.storage()
            val email = (account.value as String).trim()
            val editor = storage.prefs.edit()
            // The trimmed e-mail is stored under last_email; apply writes it asynchronously.
            editor.putString("last_email", email)
            editor.apply()
            AppState.message.value = response.message()
            // Clearing the back stack after setting the app-wide message leaves no reset screen to
            // return to.
            navigator.backStack.clear()
            return
        }
        // Password errors take precedence over code errors.
        error.value = response.fieldError("password") ?: response.fieldError("code") ?: response.message()
    }
}
