/*
 * Drives notifications, the background poll worker and the push service end to end against a
 * StubServer, reading notifications back from Robolectric's shadow NotificationManager. Each test
 * starts from AppHarness.reset with a new user whose address comes from a class-wide counter.
 * Tests that need a session sign in through the login request, and every test settles background
 * work at the end. Polls return the PollWorker's result directly, and pushes start PushService
 * with extras built from key and value pairs, so assertions can follow right after each call.
 */
package com.sybevex.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.sybevex.app.push.PollWorker;
import com.sybevex.app.push.PushService;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import unnamed.*;

/** Notifications, background polling and push, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** Points the server-address setting at the stand-in before the app is created. */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /**
     * Static, so it keeps counting across the per-test instances and no two tests in the class
     * register the same address.
     */
    private static int users;
    private StubServer server;
    private Application app;
    private String email;

    @Before
    public void setUp() {
        AppHarness.reset();
        server = AppHarness.server();
        app = RuntimeEnvironment.getApplication();
        email = "push" + ++users + "@example.com";
        server.addUser(email, "secret123", false, true);
    }

    private JSONObject login() {
        // Returns the login response body, which carries the token and user object that signIn
        // hands to the session.
        return Network.request("POST", "auth/login", Maps.EMPTY, Map.of("login", email, "password", "secret123"), false).body;
    }

    private void signIn() throws Exception {
        JSONObject body = login();
        Session.signIn(body.getString("token"), body.getJSONObject("user"));
    }

    private SharedPreferences prefs() {
        return AppState.storage().prefs;
    }

    private WorkResult poll() {
        // Returns the worker's result directly, so Success or Retry can be checked at once.
        return WorkManager.getInstance(app).run(PollWorker.class);
    }

    private Notification posted(int id) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private int count() {
        return shadowOf(app.getSystemService(NotificationManager.class)).size();
    }

    private static String text(Notification n, String key) {
        return String.valueOf(n.extras.getCharSequence(key));
    }

    /**
     * pairs must alternate key and value and be even in number. The service is created and sent a
     * single start command carrying these extras, as a push delivery would be.
     */
    private void push(String... pairs) {
        Bundle extras = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) extras.putString(pairs[i], pairs[i + 1]);
        Robolectric.buildService(PushService.class, new Intent().putExtras(extras)).create().startCommand(0, 1);
    }

    /** Lets no background work of this test reach the next one. */
    @After
    public void tearDown() throws Exception {
        AppHarness.settle();
    }

    @Test
    public void startCreatesChannelSchedulesWorkAndRefreshesConfigInForeground() throws Exception {
        // Starting the app alone creates the channel and schedules the poll. The sync work appears
        // only once a session exists and the app starts again.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("la_updates"));
        assertEquals(PollWorker.class, WorkManager.getInstance(app).work.get("la_poll"));
        assertNull(WorkManager.getInstance(app).work.get("la_sync"));
        signIn();
        server.addNotification(email, "hello", "/orders/1", false);
        // Calling onCreate again reruns the start logic with a session. That schedules sync and
        // runs a first poll whose stored id becomes non-zero.
        app.onCreate();
        assertEquals(PollWorker.class, WorkManager.getInstance(app).work.get("la_sync"));
        assertTrue(AppHarness.until(() -> prefs().getInt("last_notified", 0) > 0, 5000));

        // Stopping and restarting the activity must fetch the config again, so the new revision
        // appears without a relaunch.
        ActivityController<MainActivity> controller = AppHarness.launch(null);
        assertTrue(AppHarness.until(() -> AppState.configState.getValue() != null, 5000));
        server.config.put("revision", 4242);
        controller.pause().stop().start();
        assertTrue(AppHarness.until(() -> ((AppConfig) AppState.configState.getValue()).raw.optInt("revision") == 4242, 5000));
    }

    @Test
    public void pollFirstRunStoresNewestSilentlyThenPostsThreeNewInIdOrder() throws Exception {
        signIn();
        server.addNotification(email, "old", "/orders/1", false);
        // The first poll only records the newest id and posts nothing.
        assertTrue(poll() instanceof Success);
        int last = prefs().getInt("last_notified", 0);
        assertTrue(last > 0);
        assertEquals(0, count());

        // Adds four unread items with ids last+1 to last+4, the second with an empty path, plus
        // one item already marked read.
        for (int i = 1; i <= 4; i++) server.addNotification(email, "new " + i, i == 2 ? "" : "/orders/" + i, false);
        server.addNotification(email, "seen", "/orders/9", true);
        // Only three are posted, those with the lowest new ids, yet the stored id still advances
        // to last+4. The unread count of 5 is the old item plus the four new ones; the read item
        // is not counted.
        assertTrue(poll() instanceof Success);
        assertEquals(3, count());
        assertEquals("new 1", text(posted(last + 1), Notification.EXTRA_TEXT));
        assertEquals("new 3", text(posted(last + 3), Notification.EXTRA_TEXT));
        assertNull(posted(last + 4));
        assertEquals(last + 4, prefs().getInt("last_notified", 0));
        assertEquals(5, AppState.unreadCount.getValue());
        // A path travels in the la_path extra. An empty path makes the tap open the alerts list
        // through la_alerts instead.
        assertEquals("/orders/1", shadowOf(posted(last + 1).contentIntent).getSavedIntent().getStringExtra("la_path"));
        assertTrue(shadowOf(posted(last + 2).contentIntent).getSavedIntent().getBooleanExtra("la_alerts", false));
    }

    @Test
    public void pollRetriesOnlyWhenRetryableAndDoesNothingSignedOut() throws Exception {
        assertTrue(poll() instanceof Success);
        signIn();
        // Port 1 on the loopback address is expected to refuse connections, so the poll must ask
        // for a retry. The finally block restores the address for later tests.
        System.setProperty("server.url", "http://127.0.0.1:1/api/");
        try {
            assertTrue(poll() instanceof Retry);
        } finally {
            System.setProperty("server.url", server.apiUrl());
        }
        // With a token the server never issued, the poll still succeeds and stores no id.
        Session.signIn("expired", new JSONObject());
        assertTrue(poll() instanceof Success);
        assertEquals(0, prefs().getInt("last_notified", 0));
    }

    @Test
    public void pushesGiveTheComputedIdTitleAndBodyOrNone() throws Exception {
        // A topic push is shown even while signed out, with an id taken from the body's hashCode.
        // A push with only a body is not shown, so the count stays at 1.
        push("scope", "topic", "title", "News", "body", "Sale today");
        assertEquals("News", text(posted("Sale today".hashCode()), Notification.EXTRA_TITLE));
        push("body", "Private");
        assertEquals(1, count());

        signIn();
        server.addNotification(email, "hello", "/orders/1", false);
        // With a tag, the id is the tag's hashCode, and an arriving push also refreshes the unread
        // count from the server.
        push("tag", "order-7", "title", "Order", "body", "Shipped", "path", "/orders/7");
        assertEquals("Shipped", text(posted("order-7".hashCode()), Notification.EXTRA_TEXT));
        assertTrue(AppHarness.until(() -> Integer.valueOf(1).equals(AppState.unreadCount.getValue()), 5000));
        // With identity, type and message, the id is 7 * 31 plus the hashCodes of type and
        // message. The title comes from gcm.n.title, and a blank path leads to the alerts list.
        push("identity", "7", "type", "promo", "message", "Deal", "gcm.n.title", "Deals", "path", " ");
        Notification deal = posted(7 * 31 + "promo".hashCode() + "Deal".hashCode());
        assertEquals("Deals", text(deal, Notification.EXTRA_TITLE));
        assertTrue(shadowOf(deal.contentIntent).getSavedIntent().getBooleanExtra("la_alerts", false));
        // A push for the seller role is not shown, which leaves three notifications.
        push("role", "seller", "body", "Not yours");
        assertEquals(3, count());
    }

    @Test
    public void tapOpensMainActivityOnThePath() throws Exception {
        // Marks onboarding as done so the launch opens the path instead of the onboarding pages.
        prefs().edit().putBoolean("onb", true).apply();
        signIn();
        push("scope", "topic", "body", "Help", "path", "/about");
        Intent tap = shadowOf(posted("Help".hashCode()).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Launching with the tap intent opens the about screen and consumes the pending path.
        MainActivity activity = AppHarness.launch(tap).get();
        assertTrue(AppHarness.shows(activity, "Contact us"));
        assertNull(AppState.pendingPath.getValue());
    }

    @Test
    public void newTokenIsKeptSignedOutAndRegisteredAfterSignIn() {
        // The new-token action arrives as a start command. While signed out the token is only
        // stored, and acceptLogin later registers it with the server in the background.
        Intent token = new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "tok-" + email);
        Robolectric.buildService(PushService.class, token).create().startCommand(0, 1);
        assertEquals("tok-" + email, prefs().getString("push_token", null));
        assertFalse(server.pushTokens.contains("tok-" + email));
        assertTrue(AccountsKt.acceptLogin(login()));
        assertTrue(AppHarness.until(() -> server.pushTokens.contains("tok-" + email), 5000));
    }
}
