/*
 * Drives MainActivity's screens through AppHarness, finding views by their shown text and clicking
 * them. The StubServer's config gets two banners and three menu entries before each test. signedIn
 * creates a user, logs in, marks onboarding and the push prompt as done, and launches the activity
 * with optional extras, so most tests start on the home screen or a launch target. Web
 * destinations are checked through the URL last loaded into the first WebView in the view tree.
 * The route test mounts its own ComposeView to render a navigator directly.
 */
package com.sybevex.app;

import static com.sybevex.app.AppHarness.click;
import static com.sybevex.app.AppHarness.find;
import static com.sybevex.app.AppHarness.shows;
import static com.sybevex.app.AppHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import unnamed.AboutRoute;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.AppScreens;
import unnamed.AppState;
import unnamed.Channels;
import unnamed.ComposeView;
import unnamed.Composer;
import unnamed.CompositionLocals;
import unnamed.EventChannel;
import unnamed.Network;
import unnamed.ProvidedValue;
import unnamed.Route;
import unnamed.Session;

/** Onboarding, home, settings, launch extras, the notification list and the route check, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** Points the server-address setting at the stand-in before the app is created. */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        server = AppHarness.server();
        // Two menu entries go on the home screen, one with a path lacking its leading slash. The
        // third belongs only to the support section.
        server.config.put("banners", new JSONArray(List.of(Map.of("title", "Offer A", "path", "/offers"), Map.of("title", "Offer B", "path", "/deals"))));
        server.config.put("menu", new JSONArray(List.of(Map.of("label", "Go help", "path", "/help", "home", true),
                Map.of("label", "Go about", "path", "about", "home", true),
                Map.of("label", "Hidden", "path", "/hidden", "section", "support"))));
    }

    private MainActivity signedIn(String email, Intent extras) throws Exception {
        server.addUser(email, "secret123", false, true);
        ApiResponse r = Network.request("POST", "auth/login", null, Map.of("login", email, "password", "secret123"), false);
        Session.signIn(r.body.getString("token"), r.body.getJSONObject("user"));
        // Both flags are set so neither onboarding nor the notification prompt covers the screen
        // under test.
        AppState.storage().prefs.edit().putBoolean("onb", true).putBoolean("push_asked", true).apply();
        return AppHarness.launch(extras).get();
    }

    private static String loaded(MainActivity a) {
        // Waits up to five seconds for a WebView to appear, then reads the URL it last loaded.
        until(() -> webView(a) != null, 5000);
        return shadowOf(webView(a)).getLastLoadedUrl();
    }

    private static WebView webView(MainActivity a) {
        // Returns the first WebView in the view list, or null when none is shown.
        for (View v : AppHarness.views(a)) if (v instanceof WebView) return (WebView) v;
        return null;
    }

    /** Lets no background work of this test reach the next one. */
    @After
    public void tearDown() throws Exception {
        AppHarness.settle();
    }

    @Test
    public void firstStartShowsOnboardingThenSignIn() {
        MainActivity a = AppHarness.launch(null).get();
        assertTrue(shows(a, "Welcome to SybeVex"));
        // Onboarding has two pages with a page counter. Finishing it leads to the login screen and
        // stores the onb flag.
        assertTrue(shows(a, "1/2"));
        click(a, "Next");
        assertTrue(shows(a, "Stay in the loop"));
        click(a, "Finish");
        assertTrue(shows(a, "Log in"));
        assertNull(find(a, "Stay in the loop"));
        assertTrue(AppState.storage().prefs.getBoolean("onb", false));
    }

    @Test
    public void homeShowsBannersAndQuickActions() throws Exception {
        MainActivity a = signedIn("home@example.com", null);
        assertTrue(shows(a, "Offer B"));
        assertTrue(shows(a, "Offer A") && shows(a, "Go about") && shows(a, "Quick actions") && shows(a, "Your points"));
        // The support-only entry stays off the home screen. A path without its leading slash still
        // reaches the about screen.
        assertNull(find(a, "Hidden"));
        click(a, "Go help");
        assertTrue(shows(a, "Support email"));
        click(a, "Back");
        click(a, "Go about");
        assertTrue(shows(a, "Shop smarter"));
        click(a, "Back");
        click(a, "Offer B");
        // Tapping a banner opens its path in the web view.
        assertTrue(loaded(a).endsWith("/deals"));
    }

    @Test
    public void settingsLinkOpensWebViewAndBackReturns() throws Exception {
        MainActivity a = signedIn("settings@example.com", null);
        click(a, "Settings");
        // Besides the fixed groups, the settings list shows the config's support entry under its
        // section.
        for (String s : new String[]{"Security", "Support", "Legal", "App", "Hidden", "Log out", "Contact"}) assertTrue(s, shows(a, s));
        click(a, "Privacy policy");
        assertTrue(loaded(a).endsWith("/privacy-policy"));
        click(a, "Back");
        assertTrue(shows(a, "Security"));
        // Back leaves no WebView in the view tree.
        assertNull(webView(a));
        click(a, "Terms and conditions");
        assertTrue(loaded(a).endsWith("/terms-conditions"));
    }

    @Test
    public void launchPathOpensOnce() throws Exception {
        // A la_path extra opens that path once at launch and then clears the pending path.
        MainActivity a = signedIn("path@example.com", new Intent().putExtra("la_path", "/orders/7"));
        assertTrue(loaded(a).endsWith("/orders/7"));
        assertNull(AppState.pendingPath.getValue());
        // A settings path opens the legal page inside settings, not the settings root.
        MainActivity b = AppHarness.launch(new Intent().putExtra("la_path", "/settings/legal")).get();
        assertTrue(shows(b, "Privacy policy"));
        assertNull(find(b, "Security"));
    }

    @Test
    public void launchAlertsListsAndLoadsMore() throws Exception {
        // 25 items with the first two marked read, which gives the expected unread count of 23.
        for (int i = 1; i <= 25; i++) server.addNotification("alerts@example.com", String.format("msg %02d", i), "/orders/" + i, i < 3);
        MainActivity a = signedIn("alerts@example.com", new Intent().putExtra("la_alerts", true));
        assertTrue(shows(a, "msg 25"));
        // The first page shows the newest twenty, msg 25 down to msg 06. Scrolling to the bottom
        // loads the rest.
        assertTrue(shows(a, "msg 06"));
        assertNull(find(a, "msg 05"));
        assertEquals(23, AppState.unreadCount.getValue());
        ScrollView list = null;
        for (View v : AppHarness.views(a)) if (v instanceof ScrollView) list = (ScrollView) v;
        list.scrollTo(0, 100000);
        assertTrue(shows(a, "msg 01"));
        server.addNotification("alerts@example.com", "msg 26", null, false);
        // Refresh fetches items added after the first load. Tapping an item opens its path and
        // clears the alerts launch flag.
        click(a, "Refresh");
        assertTrue(shows(a, "msg 26"));
        click(a, "msg 24");
        assertTrue(loaded(a).endsWith("/orders/24"));
        assertFalse((Boolean) AppState.pendingAlerts.getValue());
    }

    @Test
    public void unknownRouteIsRefused() throws Exception {
        MainActivity a = signedIn("route@example.com", null);
        ViewGroup root = a.findViewById(android.R.id.content);
        ComposeView view = new ComposeView(a);
        root.addView(view);
        try {
            // A known route renders content. A Route subclass with no branch in the navigator
            // fails with NoWhenBranchMatchedException, and the finally block removes the added
            // view either way.
            view.setContent(navigator(AboutRoute.INSTANCE));
            assertTrue(view.getChildCount() > 0);
            assertThrows(NoWhenBranchMatchedException.class, () -> view.setContent(navigator(new Route() {})));
        } finally {
            root.removeView(view);
        }
    }

    /**
     * Builds composable content as a raw Function2 of composer and changed flags. It provides the
     * default app config and the resolved screen spec as composition locals around the navigator,
     * passing 0 as the changed flags.
     */
    private static Function2 navigator(Route route) {
        ProvidedValue[] locals = {CompositionLocals.LocalAppConfig.provides(AppConfig.DEFAULT), AppScreens.spec.resolve(new EventChannel())};
        return (c, i) -> {
            Channels.provideLocals(locals, (Function2) (c2, n) -> {
                AppScreens.RouteNavigator(route, (Composer) c2, 0);
                return Unit.INSTANCE;
            }, (Composer) c, 0);
            return Unit.INSTANCE;
        };
    }
}
