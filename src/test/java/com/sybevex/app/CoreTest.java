/*
 * Checks the app's startup and core pieces without the UI. It covers fetching and caching the
 * config, restoring the cached config, update and session on a second start, and ignoring a broken
 * cache. It also covers text lookup with placeholders and fallbacks, and API field errors. Each
 * test starts from cleared preferences and reset live values, and waits for app-scope jobs at the
 * end.
 */
package com.sybevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.Codec;
import unnamed.Placeholder;
import unnamed.UpdateInfo;

/** App state, storage, server client and texts. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /** Points the server-address setting at the stand-in before the app is created. */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    private StubServer server;
    private SybeVexApp app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        server = AppHarness.server();
        // Waits for any earlier app-scope job first, so a late config fetch cannot refill state
        // after the reset.
        AppHarness.until(AppHarness::settled, 5000);
        AppHarness.reset();
        app = (SybeVexApp) RuntimeEnvironment.getApplication();
        prefs = AppState.storage().prefs;
        // commit writes synchronously, so the next onCreate sees empty preferences.
        prefs.edit().clear().commit();
    }

    /** Lets no background work of this test reach the next one. */
    @After
    public void tearDown() throws Exception {
        AppHarness.settle();
    }

    @Test
    public void firstStartFetchesAndSavesConfig() throws Exception {
        app.onCreate();
        AppHarness.launch(null);
        assertTrue(AppHarness.until(() -> AppState.configState.getValue() != null, 5000));
        String tagline = server.config.getJSONObject("app").getString("tagline");
        assertEquals(tagline, ((AppConfig) AppState.configState.getValue()).tagline);
        assertEquals(tagline, new JSONObject(prefs.getString("cfg", "{}")).getJSONObject("app").getString("tagline"));
        // "u" holds the update object encoded by Codec.DEFAULT; decoding it must give the server's
        // JSON string exactly.
        assertEquals(server.config.getJSONObject("update").toString(), Codec.DEFAULT.decode(prefs.getString("u", "")));
    }

    @Test
    public void secondStartRestoresSavedConfigAndUpdate() {
        prefs.edit().putString("cfg", "{\"app\":{\"name\":\"Cached shop\"}}")
                .putString("u", Codec.DEFAULT.encode("{\"latest_code\":5,\"url\":\"http://127.0.0.1/a.apk\"}"))
                .putString("token", "t1").putString("user", "{\"email\":\"a@example.com\"}").commit();
        // The asserts run right after onCreate, so the session, config and update must come from
        // the seeded preferences.
        app.onCreate();
        assertTrue(AppState.isLoggedIn());
        assertEquals("Cached shop", ((AppConfig) AppState.configState.getValue()).appName);
        UpdateInfo update = (UpdateInfo) AppState.updateState.getValue();
        // threshold mirrors "latest_code" 5, and enabled is expected to be true even though the
        // saved JSON has no flag for it.
        assertEquals(5, update.threshold);
        assertTrue(update.enabled);
    }

    @Test
    public void malformedSavedConfigIsIgnored() {
        prefs.edit().putString("cfg", "{\"app\": broken").commit();
        // Port 1 on loopback makes the config fetch fail, so only the broken cache could supply a
        // config.
        System.setProperty("server.url", "http://127.0.0.1:1/api/");
        try {
            app.onCreate();
            assertNull(AppState.configState.getValue());
            AppHarness.until(AppHarness::settled, 5000);
            // The config is still null after the failed fetch settles.
            assertNull(AppState.configState.getValue());
        } finally {
            System.setProperty("server.url", server.apiUrl());
        }
    }

    @Test
    public void textsComeFromConfigThenDefaultsThenKey() throws Exception {
        AppConfig config = new AppConfig(new JSONObject("{\"texts\":{\"hello\":\"Hi :name, :count new\",\"cancel\":\" \"}}"));
        // :name and :count are replaced by the placeholders, with 3 shown as "3".
        assertEquals("Hi Ann, 3 new", config.getText("hello", new Placeholder("name", "Ann"), new Placeholder("count", 3)));
        // A blank config text (" ") falls back to the default, as does a key the config lacks.
        assertEquals("Cancel", config.getText("cancel"));
        assertEquals("Order history", config.getText("order_history"));
    }

    @Test
    public void wrongPasswordIsAFieldError() throws Exception {
        server.addUser("core@example.com", "right-pass1", false, true);
        Map body = Map.of("login", "core@example.com", "password", "wrong-pass");
        // Calls ApiClient directly inside runBlocking, without going through the screens.
        ApiResponse response = (ApiResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiClient.INSTANCE.request("auth/login", body, false, cont));
        assertFalse(response.isSuccess());
        assertEquals("The password is incorrect.", response.fieldError("password"));
    }
}
