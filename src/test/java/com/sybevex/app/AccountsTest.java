/*
 * Drives the account flows through the visible screen under Robolectric. Each test launches
 * MainActivity against StubServer, types into fields found by their hint and taps texts, using the
 * app's default label for each key. Users and one-time codes come from the server. Results are
 * checked by on-screen texts, toasts, AppState.isLoggedIn and saved preferences.
 */
package com.sybevex.app;

import static com.sybevex.app.AppHarness.click;
import static com.sybevex.app.AppHarness.shows;
import static com.sybevex.app.AppHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.PasswordStore;

/** Sign up, sign in (wrong password, OTP, unverified), forgot/reset, delete account, sign out, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /** Points the server-address setting at the stand-in before the app is created. */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    private StubServer server;
    private MainActivity a;

    @Before
    public void setUp() {
        AppHarness.reset();
        server = AppHarness.server();
        // Sets the "onb" and "push_asked" flags before launch, so each test begins on the sign-in
        // screen.
        AppState.storage().prefs.edit().putBoolean("onb", true).putBoolean("push_asked", true).apply();
        a = AppHarness.launch(null).get();
    }

    /**
     * Labels and hints come from AppConfig.DEFAULT, so a test finds a control by the default text
     * for its key.
     */
    private static String text(String key) { return AppConfig.DEFAULT.getText(key); }

    private void type(String key, String value) { AppHarness.type(a, text(key), value); }

    private void tap(String key) { click(a, text(key)); }

    /**
     * Polls for up to five seconds, idling the main looper between checks.
     */
    private boolean signedIn() { return until(AppState::isLoggedIn, 5000); }

    private void signIn(String login, String password) {
        type("account", login);
        type("password", password);
        tap("login_button");
    }

    /**
     * On failure the message lists every visible text, which shows which screen the app is on.
     */
    private void see(String text) { assertTrue(text + " not in " + AppHarness.texts(a), shows(a, text)); }

    /** Lets no background work of this test reach the next one. */
    @After
    public void tearDown() throws Exception {
        AppHarness.settle();
    }

    @Test
    public void signUpThenVerifyEmail() {
        // Each step expects one validation message in turn: a short password, then unaccepted
        // terms, then a bad code, before the server's real code signs the user in.
        tap("create_account");
        type("email", "new@x.io");
        type("password", "short");
        tap("create_account");
        see("at least 8 characters");
        type("password", "longpass1");
        tap("create_account");
        see("accept the terms");
        tap("accept_terms");
        tap("create_account");
        see(text("verify_email"));
        type("code", "abc");
        tap("confirm");
        see("invalid or expired");
        type("code", server.lastCode("new@x.io"));
        tap("confirm");
        assertTrue(signedIn());
    }

    @Test
    public void wrongPasswordShowsTheFieldError() {
        server.addUser("pw@x.io", "rightpass", false, true);
        AppState.storage().prefs.edit().putString("push_token", "tok-pw").apply();
        // An empty submit already shows the records message.
        tap("login_button");
        see("do not match our records");
        signIn("pw@x.io", "wrongpass");
        see("The password is incorrect.");
        assertFalse(AppState.isLoggedIn());
        // Only the password is retyped; the account field keeps its value.
        type("password", "rightpass");
        tap("login_button");
        assertTrue(signedIn());
        // The "push_token" saved before sign-in must reach the server, and the password must be
        // stored under the login.
        assertTrue(until(() -> server.pushTokens.contains("tok-pw"), 5000));
        assertTrue(until(() -> "rightpass".equals(PasswordStore.saved.get("pw@x.io")), 5000));
    }

    @Test
    public void otpUserIsAskedForTheCode() {
        server.addUser("otp@x.io", "otppass12", true, true);
        signIn("otp@x.io", "otppass12");
        // A correct password alone opens the code field; a malformed code is rejected without
        // signing in.
        type("otp", "000000x");
        tap("login_button");
        see("The code is invalid.");
        assertFalse(AppState.isLoggedIn());
        type("otp", server.lastCode("otp@x.io"));
        tap("login_button");
        assertTrue(signedIn());
    }

    @Test
    public void unverifiedUserIsSentToVerification() {
        server.addUser("unv@x.io", "unvpass12", false, false);
        signIn("unv@x.io", "unvpass12");
        see(text("verify_email"));
        see("unv@x.io");
        String first = server.lastCode("unv@x.io");
        // Resending must change the server's code, so the first code is then stale and refused.
        tap("resend_code");
        assertTrue(until(() -> !first.equals(server.lastCode("unv@x.io")), 5000));
        type("code", first);
        tap("confirm");
        see("invalid or expired");
        type("code", server.lastCode("unv@x.io"));
        tap("confirm");
        assertTrue(signedIn());
    }

    @Test
    public void forgotThenResetThenSignIn() {
        server.addUser("fr@x.io", "oldpass12", false, true);
        tap("forgot_password");
        type("email", "nobody@x.io");
        tap("send_code");
        see("can't find an account");
        type("email", "fr@x.io");
        tap("send_code");
        see(text("reset_password"));
        type("code", "000000x");
        type("new_password", "newpass12");
        type("password_confirmation", "newpass12");
        tap("save_password");
        see("invalid or expired");
        type("code", server.lastCode("fr@x.io"));
        // The correct code stays typed while only the confirmation changes, so the mismatch
        // message is the one left to show.
        type("password_confirmation", "other999");
        tap("save_password");
        see("do not match");
        type("password_confirmation", "newpass12");
        tap("save_password");
        see(text("login_button"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("has been reset"));
        // Only the password is typed here; the sign-in form is expected to carry the account over
        // from the reset.
        type("password", "newpass12");
        tap("login_button");
        assertTrue(signedIn());
    }

    @Test
    public void deleteAccountWithWrongThenRightPassword() {
        server.addUser("del@x.io", "delpass12", false, true);
        signIn("del@x.io", "delpass12");
        assertTrue(signedIn());
        click(a, text("settings"));
        tap("delete_button");
        see(text("deletion_kept_title"));
        type("password", "wrongpass");
        // The wrong password, sent with the typed "DELETE", must produce the password field error.
        type("delete_confirm", "DELETE");
        tap("delete_button");
        see("The password is incorrect.");
        type("password", "delpass12");
        tap("delete_button");
        assertTrue(until(() -> !AppState.isLoggedIn(), 5000));
        see(text("login_button"));
        assertEquals("Your account has been deleted.", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // After deletion the same credentials are refused as unknown.
        signIn("del@x.io", "delpass12");
        see("do not match our records");
    }

    @Test
    public void signOutReturnsToSignIn() {
        server.addUser("out@x.io", "outpass12", false, true);
        signIn("out@x.io", "outpass12");
        assertTrue(signedIn());
        click(a, text("settings"));
        tap("logout");
        // The first logout tap only asks for confirmation, and cancel keeps the session; the
        // second logout tap confirms.
        tap("cancel");
        assertTrue(AppState.isLoggedIn());
        tap("logout");
        tap("logout");
        assertTrue(until(() -> !AppState.isLoggedIn(), 5000));
        see(text("login_button"));
        // Signing out removes the saved token from the preferences.
        assertNull(AppState.storage().prefs.getString("token", null));
    }
}
