/*
 * Wraps the app's private "sybevex" preferences. The constructor restores any saved session into
 * AppState.sessionState, and refresh fetches the config in the background, caches it and publishes
 * it. Session writes these same "token" and "user" keys, so the two classes share one store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

/** The app's preferences: the saved session, config ("cfg") and update info ("u"). */
public final class Storage {
    public final SharedPreferences prefs;

    public Storage(Context context) {
        prefs = context.getSharedPreferences("sybevex", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        // The session is cleared first, so a missing token or unparsable user JSON leaves the app
        // signed out.
        AppState.sessionState.set(null, null);
        if (token != null) {
            try {
                AppState.sessionState.set(null, new Session(token, new JSONObject(prefs.getString("user", "{}"))));
            } catch (Exception ignored) {}
        }
    }

    public String cachedConfig() {
        return prefs.getString("cfg", null);
    }

    public void refresh() {
        BuildersKt.launch(AppState.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> {
            ApiResponse response = Network.request("GET", "config", Maps.EMPTY, null, false);
            if (response.isSuccess() && response.body != null) {
                AppConfig config = new AppConfig(response.body);
                JSONObject update = response.body.optJSONObject("update");
                // Only a successful response with a body is saved and published; otherwise the
                // earlier cached values and live states remain. A config without "update" is saved
                // as an encoded empty object.
                prefs.edit().putString("cfg", response.body.toString())
                        .putString("u", Codec.DEFAULT.encode(String.valueOf(update != null ? update : new JSONObject()))).apply();
                AppState.configState.set(null, config);
                AppState.updateState.set(null, config.update);
            }
            return Unit.INSTANCE;
        });
    }
}
