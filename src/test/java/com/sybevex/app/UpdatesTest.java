/*
 * Checks the update prompt, the APK download and install hand-off, and cached image loading, each
 * by launching MainActivity signed in against a StubServer whose update config is set per test.
 * setUp saves the server's update and banners entries and tearDown puts them back, because tests
 * overwrite them. offer swaps the updater's state holder for a subclass that records every value
 * set, so tests can inspect the state sequence after a download. Started activities are read from
 * the Robolectric shadow, and install permission is off unless a test turns it on.
 */
package com.sybevex.app;

import static com.sybevex.app.AppHarness.click;
import static com.sybevex.app.AppHarness.find;
import static com.sybevex.app.AppHarness.shows;
import static com.sybevex.app.AppHarness.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import unnamed.ApiResponse;
import unnamed.AppState;
import unnamed.Downloading;
import unnamed.LiveValue;
import unnamed.Network;
import unnamed.Session;
import unnamed.StatusError;
import unnamed.UpdateFiles;
import unnamed.Updater;

/** The update offer, its download and install, and the image loader, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {
    /** Points the server-address setting at the stand-in before the app is created. */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    private StubServer server;
    private Object update, banners;
    /**
     * Holds 300,000 random bytes, refilled from seed 7 in setUp, so the installed file can be
     * compared byte for byte with what the server serves.
     */
    private final byte[] apk = new byte[300_000];
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        server = AppHarness.server();
        update = server.config.get("update");
        banners = server.config.get("banners");
        new Random(7).nextBytes(apk);
        server.files.put("app.apk", apk);
        // Install permission starts denied, so tests reach the permission path unless they grant
        // it.
        shadowOf(AppState.context.getPackageManager()).setCanRequestPackageInstalls(false);
    }

    @After
    public void tearDown() throws Exception {
        server.config.put("update", update).put("banners", banners);
        AppHarness.settle();
    }

    private ActivityController<MainActivity> offer(int latest, int min, String url) throws Exception {
        // latest_code and min_code decide whether the prompt is offered, and message is the text
        // the prompt shows.
        server.config.put("update", new JSONObject(Map.of("latest_code", latest, "min_code", min, "latest_name", "1.5", "url", url, "message", "New version 1.5")));
        server.addUser("upd@example.com", "secret123", false, true);
        ApiResponse r = Network.request("POST", "auth/login", null, Map.of("login", "upd@example.com", "password", "secret123"), false);
        Session.signIn(r.body.getString("token"), r.body.getJSONObject("user"));
        AppState.storage().prefs.edit().putBoolean("onb", true).putBoolean("push_asked", true).apply();
        ActivityController<MainActivity> c = AppHarness.launch(null);
        Updater u = c.get().getUpdater();
        // Both fields point at one recording holder, so writes through either are seen, and the
        // holder starts from the current value.
        u.components = u.state = new LiveValue(u.state.getValue()) {
            @Override
            public void setValue(Object v) {
                seen.add(v);
                super.setValue(v);
            }
        };
        return c;
    }

    private static Intent started(MainActivity a) {
        Intent[] out = new Intent[1];
        // Polls until the activity has started another one, then returns that intent.
        until(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null, 5000);
        return out[0];
    }

    private void assertInstaller(MainActivity a) throws Exception {
        Intent i = started(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The installer intent views the APK MIME type on the app's update URI, and the downloaded
        // file must equal the bytes the server serves.
        assertEquals("application/vnd.android.package-archive", i.getType());
        assertEquals(UpdateFiles.uri(a), i.getData());
        assertArrayEquals(apk, Files.readAllBytes(Updater.apk(a).toPath()));
    }

    @Test
    public void newerVersionShowsPrompt() throws Exception {
        MainActivity a = offer(5, 1, "/files/app.apk").get();
        assertTrue(shows(a, "New version 1.5") && shows(a, "Update now") && shows(a, "Later"));
    }

    @Test
    public void laterHidesAndCounts() throws Exception {
        MainActivity a = offer(5, 1, "/files/app.apk").get();
        click(a, "Later");
        assertTrue(until(() -> find(a, "Update now") == null, 5000));
        // Later hides the prompt and counts one dismissal in upd_dismissed.
        assertEquals(1, AppState.storage().prefs.getInt("upd_dismissed", 0));
    }

    @Test
    public void forcedOrDisabledShowsNone() throws Exception {
        // min_code 3 and latest_code 2 each suppress the prompt while the home screen still loads.
        MainActivity a = offer(5, 3, "/files/app.apk").get();
        assertTrue(shows(a, "Your points"));
        assertNull(find(a, "Update now"));
        MainActivity b = offer(2, 1, "/files/app.apk").get();
        assertTrue(shows(b, "Your points"));
        assertNull(find(b, "Update now"));
    }

    @Test
    public void updateNowDownloadsAndInstalls() throws Exception {
        shadowOf(AppState.context.getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity a = offer(5, 1, "/files/app.apk").get();
        click(a, "Update now");
        assertInstaller(a);
        assertTrue(seen.get(0) instanceof Downloading && ((Downloading) seen.get(seen.size() - 2)).percent == 100);
    }

    @Test
    public void installPermissionThenResumeInstalls() throws Exception {
        ActivityController<MainActivity> c = offer(5, 1, "/files/app.apk");
        MainActivity a = c.get();
        click(a, "Update now");
        // Without permission, the updater opens the unknown-sources settings page for this package
        // and shows a hint. Granting permission and resuming the activity continues to the
        // install.
        Intent settings = started(a);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        assertTrue(shows(a, "Allow installs from this app"));
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        c.pause().resume();
        assertInstaller(a);
    }

    @Test
    public void brokenUrlEndsInError() throws Exception {
        MainActivity a = offer(5, 1, "/files/missing.apk").get();
        click(a, "Update now");
        // A missing file ends in the error state, with no progress shown and no installer started.
        assertTrue(until(() -> a.getUpdater().state.getValue() == StatusError.INSTANCE, 5000));
        assertNull(find(a, "Downloading"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void logoAndBannersLoadThenComeFromCache() throws Exception {
        // The banner is served with the logo's bytes, and offer(2, 1, "") keeps the update prompt
        // away.
        server.files.put("banner.png", server.files.get("logo.png"));
        server.config.put("banners", new JSONArray(List.of(Map.of("title", "Sale", "image", "/files/banner.png", "path", "/sale"))));
        MainActivity a = offer(2, 1, "").get();
        assertTrue(until(() -> loaded(a, "SybeVex") && loaded(a, "Sale"), 5000));
        // With the banner file gone, a new launch can show both images only from the cache.
        server.files.remove("banner.png");
        MainActivity b = AppHarness.launch(null).get();
        assertTrue(loaded(b, "Sale") && loaded(b, "SybeVex"));
    }

    private static boolean loaded(MainActivity a, String description) {
        for (View v : AppHarness.views(a)) {
            // Matches an ImageView by content description and treats a bitmap drawable as loaded.
            // Returns false if no such view exists.
            if (v instanceof ImageView && description.equals(v.getContentDescription())) return ((ImageView) v).getDrawable() instanceof BitmapDrawable;
        }
        return false;
    }
}
