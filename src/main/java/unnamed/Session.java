/*
 * Saves and clears the signed-in user. signIn writes the token and the user JSON to the
 * preferences, then publishes a new Session to AppState.sessionState. signOut removes both keys
 * and publishes null.
 */
package unnamed;

import org.json.JSONObject;

/** The signed-in user and its token, kept in the preferences. */
public final class Session {
    public final String token;
    public final JSONObject user;

    public Session(String token, JSONObject user) {
        this.token = token;
        this.user = user;
    }

    public static void signIn(String token, JSONObject user) {
        AppState.storage().prefs.edit().putString("token", token).putString("user", user.toString()).apply();
        AppState.sessionState.set(null, new Session(token, user));
    }

    public static void signOut() {
        AppState.storage().prefs.edit().remove("token").remove("user").apply();
        AppState.sessionState.set(null, null);
    }
}
