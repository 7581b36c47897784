/*
 * Robolectric test that launches MainActivity through AppHarness and checks its window setup: a
 * transparent status bar, a fixed navigation-bar colour and cutout mode ALWAYS. It then checks
 * that a ComposeView in the content frame shows text, that a maintenance config placed in
 * AppState.configState shows its message, and that a second onCreate keeps that one ComposeView
 * and what it shows.
 */
package com.sybevex.app;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.ComposeView;

/** MainActivity's window and composed content. */
@RunWith(RobolectricTestRunner.class)
public class WindowTest {
    /** Points the server-address setting at the stand-in before the app is created. */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** Lets no background work of this test reach the next one. */
    @After
    public void tearDown() throws Exception {
        AppHarness.settle();
    }

    @Test
    public void showsComposedContentEdgeToEdgeAndFollowsState() throws Exception {
        AppHarness.reset();
        MainActivity activity = AppHarness.launch(null).get();
        Window window = activity.getWindow();
        assertEquals(0, window.getStatusBarColor());
        assertEquals(0xE6FFFFFF, window.getNavigationBarColor());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, window.getAttributes().layoutInDisplayCutoutMode);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ComposeView view = (ComposeView) content.getChildAt(0);
        assertTrue(view.getChildCount() > 0);
        assertFalse(AppHarness.texts(activity).isEmpty());

        // The replacement config is set only once a first config is present, so it comes after
        // that first value rather than before it.
        assertTrue(AppHarness.until(() -> AppState.configState.getValue() != null, 5000));
        AppState.configState.setValue(new AppConfig(new JSONObject("{\"maintenance\":{\"on\":true,\"message\":\"Back at noon\"}}")));
        assertTrue(AppHarness.shows(activity, "Back at noon"));

        activity.onCreate(null);
        assertEquals(1, content.getChildCount());
        assertSame(view, content.getChildAt(0));
        assertTrue(AppHarness.shows(activity, "Back at noon"));
    }
}
