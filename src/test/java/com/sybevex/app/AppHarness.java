package com.sybevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import androidx.work.WorkManager;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import server.StubServer;
import unnamed.AppState;

/** Test side of the host: the stand-in server, the launch of MainActivity, and reading/tapping the screen. */
public final class AppHarness {
    private static StubServer server;

    /** The stand-in server (started once), with the app's address setting pointed at it. */
    public static StubServer server() {
        if (server == null) {
            server = StubServer.start();
        }
        System.setProperty("server.url", server.apiUrl());
        return server;
    }

    /** Launches MainActivity as the launcher does, with optional extras (la_path / la_alerts). */
    public static ActivityController<MainActivity> launch(Intent extras) {
        server();
        Intent intent = extras != null ? extras : new Intent();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds or the time runs out. */
    public static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The visible views under the content view, in order. */
    public static List<View> views(Activity activity) {
        List<View> out = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible texts in order; fields show as [hint], clickable views get a leading "> ". */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View view : views(activity)) {
            if (view instanceof EditText) {
                out.add("[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add((view.isClickable() ? "> " : "") + ((TextView) view).getText());
            }
        }
        return out;
    }

    /** The first visible text view whose text contains the given text, or null. */
    public static TextView find(Activity activity, String text) {
        for (View view : views(activity)) {
            if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(text)) {
                return (TextView) view;
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return until(() -> find(activity, text) != null, 5000);
    }

    /** Waits for the text, taps it, and idles. */
    public static void click(Activity activity, String text) {
        if (!shows(activity, text)) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts(activity));
        }
        find(activity, text).performClick();
        idle();
    }

    /** Types into the field with the given hint. */
    public static void type(Activity activity, String hint, String value) {
        EditText[] field = new EditText[1];
        boolean found = until(() -> {
            for (View view : views(activity)) {
                if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
                    field[0] = (EditText) view;
                    return true;
                }
            }
            return false;
        }, 5000);
        if (!found) {
            throw new AssertionError("no field \"" + hint + "\" on screen: " + texts(activity));
        }
        field[0].setText(value);
        idle();
    }

    /** Run after each test: waits for its background work (WorkManager's timer, AppState.appScope's jobs) to end. */
    public static void settle() throws InterruptedException {
        if (AppState.context == null) {
            return;
        }
        for (int pass = 0; pass < 2; pass++) {
            if (!until(AppHarness::settled, 30000)) {
                throw new AssertionError("AppState.appScope jobs still running");
            }
            WorkManager.getInstance(AppState.context).shutdown();
        }
    }

    /** True when no job started on the app scope (e.g. a config fetch) is still running. */
    public static boolean settled() {
        for (Iterator<Job> it = JobKt.getJob(AppState.appScope.getCoroutineContext()).getChildren().iterator(); it.hasNext(); ) {
            if (it.next().isActive()) return false;
        }
        return true;
    }

    /** Resets the app-wide live values that outlive one test in Robolectric's shared class loader. */
    public static void reset() {
        AppState.configState.setValue(null);
        AppState.updateState.setValue(null);
        AppState.sessionState.setValue(null);
        AppState.unreadCount.setValue(0);
        AppState.pendingPath.setValue(null);
        AppState.pendingAlerts.setValue(false);
        AppState.message.setValue(null);
    }
}
