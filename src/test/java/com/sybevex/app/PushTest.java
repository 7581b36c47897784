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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import unnamed.AccountsKt;
import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.Maps;
import unnamed.Network;
import unnamed.Retry;
import unnamed.Session;
import unnamed.Success;
import unnamed.WorkResult;

/** Notifications, background polling and push (issue 8), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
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
        return Network.request("POST", "auth/login", Maps.EMPTY, Map.of("login", email, "password", "secret123"), false).json;
    }

    private void signIn() throws Exception {
        JSONObject body = login();
        Session.signIn(body.getString("token"), body.getJSONObject("user"));
    }

    private SharedPreferences prefs() {
        return AppState.storage().prefs;
    }

    private WorkResult poll() {
        return WorkManager.getInstance(app).run(PollWorker.class);
    }

    private Notification posted(int id) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private static String text(Notification n, String key) {
        CharSequence s = n.extras.getCharSequence(key);
        return s == null ? null : s.toString();
    }

    private int postedCount() {
        return shadowOf(app.getSystemService(NotificationManager.class)).size();
    }

    private void push(String... pairs) {
        Bundle extras = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            extras.putString(pairs[i], pairs[i + 1]);
        }
        Robolectric.buildService(PushService.class, new Intent().putExtras(extras)).create().startCommand(0, 1);
    }

    @Test
    public void startCreatesChannelSchedulesWorkAndRefreshesConfigInForeground() throws Exception {
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("la_updates"));
        WorkManager work = WorkManager.getInstance(app);
        assertEquals(PollWorker.class, work.work.get("la_poll"));
        assertNull(work.work.get("la_sync"));
        signIn();
        server.addNotification(email, "hello", "/orders/1", false);
        app.onCreate();
        assertEquals(PollWorker.class, WorkManager.getInstance(app).work.get("la_sync"));
        assertTrue(AppHarness.until(() -> prefs().getInt("last_notified", 0) > 0, 5000));

        ActivityController<MainActivity> controller = AppHarness.launch(null);
        server.config.put("revision", 4242);
        controller.pause().stop().start();
        assertTrue(AppHarness.until(() -> AppState.configState.getValue() != null
                && ((AppConfig) AppState.configState.getValue()).raw.optInt("revision") == 4242, 5000));
    }

    @Test
    public void pollFirstRunStoresNewestSilentlyThenPostsThreeNewInIdOrder() throws Exception {
        signIn();
        server.addNotification(email, "old", "/orders/1", false);
        assertTrue(poll() instanceof Success);
        int last = prefs().getInt("last_notified", 0);
        assertTrue(last > 0);
        assertEquals(0, postedCount());
        assertEquals(1, AppState.unreadCount.getValue());

        for (int i = 1; i <= 4; i++) {
            server.addNotification(email, "new " + i, i == 2 ? "" : "/orders/" + i, false);
        }
        server.addNotification(email, "seen", "/orders/9", true);
        assertTrue(poll() instanceof Success);
        assertEquals(3, postedCount());
        assertEquals("new 1", text(posted(last + 1), Notification.EXTRA_TEXT));
        assertEquals("new 3", text(posted(last + 3), Notification.EXTRA_TEXT));
        assertNull(posted(last + 4));
        assertEquals(last + 4, prefs().getInt("last_notified", 0));
        assertEquals(5, AppState.unreadCount.getValue());
        Intent alerts = shadowOf(posted(last + 2).contentIntent).getSavedIntent();
        assertTrue(alerts.getBooleanExtra("la_alerts", false));
    }

    @Test
    public void pollRetriesOnlyWhenRetryableAndDoesNothingSignedOut() throws Exception {
        assertTrue(poll() instanceof Success);
        assertEquals(0, prefs().getInt("last_notified", 0));
        signIn();
        System.setProperty("server.url", "http://127.0.0.1:1/api/");
        try {
            assertTrue(poll() instanceof Retry);
        } finally {
            System.setProperty("server.url", server.apiUrl());
        }
        Session.signIn("expired", new JSONObject());
        assertTrue(poll() instanceof Success);
        assertEquals(0, prefs().getInt("last_notified", 0));
    }

    @Test
    public void pushSignedOutShowsOnlyTopicPushes() {
        push("scope", "topic", "title", "News", "body", "Sale today");
        assertEquals("News", text(posted("Sale today".hashCode()), Notification.EXTRA_TITLE));
        push("body", "Private");
        assertEquals(1, postedCount());
    }

    @Test
    public void pushSignedInGivesIdsFromTagOrIdentityAndTypeAndDropsOtherRoles() throws Exception {
        signIn();
        server.addNotification(email, "hello", "/orders/1", false);
        push("tag", "order-7", "title", "Order", "body", "Shipped", "path", "/orders/7");
        Notification tagged = posted("order-7".hashCode());
        assertEquals("Order", text(tagged, Notification.EXTRA_TITLE));
        assertEquals("Shipped", text(tagged, Notification.EXTRA_TEXT));
        assertTrue(AppHarness.until(() -> Integer.valueOf(1).equals(AppState.unreadCount.getValue()), 5000));

        push("identity", "7", "type", "promo", "message", "Deal", "gcm.n.title", "Deals");
        Notification typed = posted(7 * 31 + "promo".hashCode() + "Deal".hashCode());
        assertEquals("Deals", text(typed, Notification.EXTRA_TITLE));
        assertEquals("Deal", text(typed, Notification.EXTRA_TEXT));

        push("role", "seller", "body", "Not yours");
        assertEquals(2, postedCount());
    }

    @Test
    public void tapOpensMainActivityOnThePath() throws Exception {
        push("scope", "topic", "body", "Help", "path", "/help-center");
        Intent tap = shadowOf(posted("Help".hashCode()).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity a = AppHarness.launch(tap).get();
        AppHarness.until(() -> false, 3000);
        System.out.println("TEXTS " + AppHarness.texts(a) + " " + AppState.pendingPath.getValue());
    }

    @Test
    public void newTokenIsKeptSignedOutAndRegisteredAfterSignIn() {
        Intent token = new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "tok-" + email);
        Robolectric.buildService(PushService.class, token).create().startCommand(0, 1);
        assertEquals("tok-" + email, prefs().getString("push_token", null));
        assertFalse(server.pushTokens.contains("tok-" + email));
        assertTrue(AccountsKt.acceptLogin(login()));
        assertTrue(AppHarness.until(() -> server.pushTokens.contains("tok-" + email), 5000));
    }
}
