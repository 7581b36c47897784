/*
 * Draws the screens for a user without a session and runs their submits. show reads the top of a
 * ScreenNavigator's back stack and picks a form; an empty stack or an unmatched route falls back
 * to sign-in. Each form keeps its inputs in FormState values, and every submit goes through start,
 * so a tap while loading does nothing. Network work is handed to Widgets.launch as blocks such as
 * AuthSubmitAction, AccountActionCoroutine or RegisterAction, which receive the form's loading and
 * error states. AccountScreens reuses the same helpers for settings' two-step delete and sign-out.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The screens shown without a session: sign in, sign up, forgot and reset password, verify e-mail, on a ScreenNavigator. */
object AuthScreens {
    /**
     * Flushing first on each pass shows a message queued by a finished submit once as a toast,
     * then clears it.
     */
    @JvmStatic fun show(c: Composer) {
        Notifier.flush(c.context())
        val nav = Widgets.state(c, ScreenNavigator()).value as ScreenNavigator
        // lastOrNull gives null for an empty stack, which the when below sends to sign-in.
        val route = nav.backStack.lastOrNull()
        // The key mixes stack depth and the route's class name: an empty stack gives 0, and depth
        // 2 gives 62 plus the name's hash. A change of screen therefore changes the group key, so
        // the new form's fields start fresh instead of reusing the previous form's.
        c.startReplaceableGroup(nav.backStack.size * 31 + (route?.javaClass?.name?.hashCode() ?: 0))
        Widgets.column(c) {
            // SignUpRoute and ForgotRoute match by equality; the reset, verify and web routes
            // match by type so their email, title or url can be read.
            when (route) {
                SignUpRoute -> signUp(c, nav)
                ForgotRoute -> forgot(c, nav)
                is PasswordResetRoute -> reset(c, nav, route.email)
                is EmailVerification -> verify(c, nav, route.email)
                is WebRoute -> { button(c, 22) { nav.pop() }; Widgets.text(c, route.title); Widgets.webView(c, Network.siteUrl(route.url)) }
                else -> signIn(c, nav)
            }
        }
        // Must pair with the start above on every path, or the composer's groups get out of step.
        c.endReplaceableGroup(false)
    }

    private fun signIn(c: Composer, nav: ScreenNavigator) {
        // The account field starts from the last e-mail saved in prefs, or empty when none is
        // stored.
        val account = formState(c, AppState.storage().prefs.getString("last_email", "")); val password = formState(c, ""); val otp = formState(c, "")
        val loading = formState(c, false); val otpOn = formState(c, false); val error = formState(c, null)
        Widgets.text(c, config(c).appName)
        field(c, "account", account); field(c, "password", password, true)
        // Nothing in this file sets otpOn to true; it is only handed to AuthSubmitAction, so the
        // code field stays hidden until that action changes it.
        if (otpOn.value == true) field(c, "otp", otp)
        errorText(c, error.value)
        button(c, 24) {
            // Both values are read at tap time, before the coroutine starts, so edits made while
            // it runs do not change what PendingSaveTask receives.
            val email = (account.value as String).trim(); val pw = password.value as String
            if (start(loading, error)) launch(c) {
                // Sign-in passes 0 as the last argument, and the reset screen passes 1 with a
                // different order of states.
                AuthSubmitAction(nav, account, password, otp, loading, otpOn, error, 0).invoke(it)
                // Runs only after AuthSubmitAction's invoke has returned, using the e-mail and
                // password captured above.
                PendingSaveTask(EditorViewModel(email, pw)).invoke()
            }
        }
        button(c, 21) { nav.push(ForgotRoute) }
        if (config(c).signupEnabled) button(c, 23) { nav.push(SignUpRoute) }
    }

    private fun signUp(c: Composer, nav: ScreenNavigator) {
        val email = formState(c, ""); val password = formState(c, ""); val phone = formState(c, ""); val country = formState(c, "")
        val terms = formState(c, false); val marketing = formState(c, false); val loading = formState(c, false)
        val errors = formState(c, emptyMap<String, String>()); val error = formState(c, null)
        // The numeric country id is kept apart from the text field and is filled in only when
        // Create is tapped.
        val countryId = Widgets.state(c, mutableIntStateOf(0)).value as MutableIntState
        // Field errors from the last submit, keyed by field name; field shows each one under the
        // input with the same key.
        val errs = errors.value as Map<*, *>
        field(c, "email", email, false, errs); field(c, "password", password, true, errs)
        field(c, "phone", phone, false, errs); field(c, "country_id", country, false, errs)
        Widgets.checkbox(c, text(c, "accept_terms"), terms); errorText(c, errs["terms"])
        Widgets.checkbox(c, text(c, "marketing"), marketing)
        val links = config(c).links; val privacy = text(c, "privacy_policy"); val termsTitle = text(c, "terms")
        Widgets.row(c) {
            button(c, 19) { nav.push(WebRoute(links.privacy, privacy)) }
            button(c, 20) { nav.push(WebRoute(links.terms, termsTitle)) }
        }
        errorText(c, error.value)
        button(c, 23) {
            // Blank or non-numeric text becomes 0: " 12 " gives 12 and "ab" gives 0. This runs
            // even when start then refuses a second submit.
            countryId.intValue = (country.value as String).trim().toIntOrNull() ?: 0
            if (start(loading, error)) {
                // Old field errors are cleared only once a submit actually starts.
                errors.value = emptyMap<String, String>()
                launch(c) { RegisterAction(email, password, phone, countryId, terms, marketing, loading, errors, error, nav).invoke() }
            }
        }
        button(c, 22) { nav.pop() }
    }

    private fun forgot(c: Composer, nav: ScreenNavigator) {
        val email = formState(c, AppState.storage().prefs.getString("last_email", "")); val loading = formState(c, false); val error = formState(c, null)
        title(c, "forgot_password")
        field(c, "email", email); errorText(c, error.value)
        // go passes the block straight to Widgets.launch, because AccountActionCoroutine is itself
        // a scope-and-continuation block.
        Widgets.button(c, text(c, "send_code")) { if (start(loading, error)) go(c, AccountActionCoroutine(c.context(), nav, email, loading, error, null, 2)) }
        button(c, 22) { nav.pop() }
    }

    private fun reset(c: Composer, nav: ScreenNavigator, email: String) {
        // Seeding account with the route's e-mail puts it in the same argument slot as the sign-in
        // screen's account field.
        val account = formState(c, email); val code = formState(c, ""); val password = formState(c, ""); val confirm = formState(c, "")
        val loading = formState(c, false); val error = formState(c, null)
        title(c, "reset_password"); Widgets.text(c, email)
        field(c, "code", code); field(c, "new_password", password, true); field(c, "password_confirmation", confirm, true)
        errorText(c, error.value)
        Widgets.button(c, text(c, "save_password")) {
            // With 1, the code, password and confirmation states stand where sign-in passes
            // password, otp and loading.
            if (start(loading, error)) go(c, AuthSubmitAction(nav, account, code, password, confirm, loading, error, 1))
        }
        button(c, 22) { nav.pop() }
    }

    private fun verify(c: Composer, nav: ScreenNavigator, email: String) {
        val code = formState(c, ""); val loading = formState(c, false); val error = formState(c, null)
        title(c, "verify_email"); Widgets.text(c, email)
        field(c, "code", code); errorText(c, error.value)
        // Here the first argument is the e-mail string, where the forgot form passes a Context.
        Widgets.button(c, text(c, "confirm")) { if (start(loading, error)) go(c, AccountActionCoroutine(email, nav, code, loading, error, null, 3)) }
        // Resend shares the loading flag with Confirm, so while either one runs, a tap on the
        // other is ignored.
        button(c, 25) { if (start(loading, error)) launch(c) { resend(email, loading, error) } }
        button(c, 22) { nav.pop() }
    }

    private suspend fun resend(email: String, loading: FormState, error: FormState) {
        // The call is sent with auth off (false).
        val response = ApiClient.post("auth/verify-email/resend", mapOf("email" to email), false)
        // loading is reset before the result is read, so the buttons work again after a failure as
        // well.
        loading.value = false
        // A success clears the error and queues the response's message for Notifier; the next show
        // turns it into a toast.
        error.value = if (response.isSuccess()) null else response.message()
        if (response.isSuccess()) Notifier.show(response.message())
    }
}

/** Settings' account parts: delete account (AccountActionCoroutine state 0) and sign out. */
object AccountScreens {
    @JvmStatic fun deleteAccount(c: Composer) {
        c.startReplaceableGroup(0x6d01)
        val step = formState(c, false); val password = formState(c, ""); val confirm = formState(c, ""); val reason = formState(c, "")
        val loading = formState(c, false); val error = formState(c, null)
        Widgets.column(c) {
            // The first tap only opens the form, so a single tap never deletes the account.
            if (step.value != true) button(c, 7) { step.value = true }
            else {
                // A null onClick draws variant 5 as a plain label row instead of a button.
                button(c, 5, null)
                field(c, "password", password, true); field(c, "delete_confirm", confirm); field(c, "delete_reason", reason)
                errorText(c, error.value)
                Widgets.row(c) {
                    button(c, 7) {
                        if (start(loading, error)) launch(c) {
                            run(AccountActionCoroutine(password, confirm, reason, loading, error, null, 0), it)
                            // Sign-out happens only if error is still null once the action
                            // returns; otherwise the form stays open with its message.
                            if (error.value == null) Session.signOut()
                        }
                    }
                    button(c, 6) { step.value = false }
                }
            }
        }
        c.endReplaceableGroup(false)
    }

    @JvmStatic fun signOut(c: Composer) {
        c.startReplaceableGroup(0x6d02)
        val asking = formState(c, false)
        // Sign-out takes two taps: the first only sets asking, and the confirm row then signs out
        // or cancels, both resetting asking.
        if (asking.value != true) button(c, 12) { asking.value = true }
        else Widgets.row(c) { button(c, 12) { asking.value = false; Session.signOut() }; button(c, 13) { asking.value = false } }
        c.endReplaceableGroup(false)
    }
}

/**
 * Reads the provided config; without a provider, the local's default factory (FactoryLambda 24)
 * throws.
 */
private fun config(c: Composer) = c.consume(CompositionLocals.LocalAppConfig) as AppConfig

private fun text(c: Composer, key: String): String = CompositionLocals.getText(key, emptyArray(), c)

/** A remembered form field value. */
private fun formState(c: Composer, initial: Any?) = Widgets.state(c, FormState(initial)).value as FormState

private fun title(c: Composer, key: String) = Widgets.text(c, text(c, key))

private fun field(c: Composer, key: String, state: FormState, password: Boolean = false, errors: Map<*, *>? = null) {
    Widgets.textField(c, text(c, key), state, password)
    errorText(c, errors?.get(key))
}

/**
 * null, non-string and blank errors draw nothing.
 */
private fun errorText(c: Composer, error: Any?) { if (error is String && error.isNotBlank()) Widgets.text(c, error) }

/** Starts a submit unless one is running: sets loading and clears the error. */
private fun start(loading: FormState, error: FormState): Boolean {
    // A tap while loading returns false, so no second request starts. The running work must set
    // loading back to false, or the form stays locked.
    if (loading.value == true) return false
    loading.value = true; error.value = null
    return true
}

/**
 * The cast to a two-argument function is what Widgets.launch accepts; a block of any other shape
 * fails with ClassCastException here.
 */
@Suppress("UNCHECKED_CAST")
private fun go(c: Composer, block: Any) = Widgets.launch(c, block as Function2<Any?, Any?, Any?>)

/**
 * On the JVM, a suspend lambda taking the scope is a function of scope and continuation, which is
 * why it passes go's cast.
 */
private fun launch(c: Composer, block: suspend (CoroutineScope) -> Unit) = go(c, block)

/** Runs a `(scope, continuation)` block, such as AccountActionCoroutine, inside a coroutine. */
private suspend fun run(block: Function2<Any?, Any?, Any?>, scope: CoroutineScope): Any? = suspendCoroutineUninterceptedOrReturn { block.invoke(scope, it) }

/** A button labelled by ComposeSwitchLambda's variant (a plain label row when onClick is null). */
private fun button(c: Composer, variant: Int, onClick: (() -> Unit)?) {
    // The variant is narrowed to a byte, so values above 127 wrap: 200 becomes -56.
    val label = ComposeSwitchLambda(variant.toByte())
    if (onClick == null) Widgets.row(c) { label.invoke(RowContent.INSTANCE, c, 0) } else Widgets.button(c, label) { onClick() }
}
