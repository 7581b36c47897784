package unnamed

import androidx.compose.runtime.mutableStateListOf

/** The sign-in screens' back stack; an empty stack shows sign-in. */
class ScreenNavigator {
    val backStack: MutableList<Any> = mutableStateListOf()
    fun push(route: Any) { backStack.add(route) }
    fun pop() { backStack.removeLastOrNull() }
}

class PasswordResetRoute(val email: String)
class EmailVerification(val email: String)
object SignUpRoute
object ForgotRoute
class WebRoute(val url: String, val title: String)
