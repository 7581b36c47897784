/*
 * Sets up the main screen. onCreate enables a window helper, creates the Updater that onResume
 * later reads, styles the system bars, copies launch extras into AppState, and then shows Compose
 * content built from MenuItem. The bar style is chosen once by SDK level and cached in
 * Checks.windowStyle. The first launch and every later one through onNewIntent both pass through
 * handleLaunchIntent.
 */
package com.sybevex.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.sybevex.client.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ColorSpec;
import unnamed.ComposableLambda;
import unnamed.ComposeView;
import unnamed.ComposeViews;
import unnamed.Flows;
import unnamed.LifecycleOwners;
import unnamed.MenuItem;
import unnamed.SavedStateOwners;
import unnamed.StartTime;
import unnamed.StatusPermission;
import unnamed.TextUtils;
import unnamed.ThemeColor;
import unnamed.UpdateIdle;
import unnamed.Updater;
import unnamed.ViewModelOwners;
import unnamed.WindowHelperApi31;
import unnamed.WindowStyle;
import unnamed.WindowStyle28;
import unnamed.WindowStyle29;
import unnamed.WindowStyle30;
import unnamed.WindowStyle35;
import unnamed.Wrapper;

public final class MainActivity extends BaseActivity {
    public Updater updater;

    /**
     * Throws through Intrinsics rather than returning null, so any call made before onCreate
     * assigns updater fails and names the property.
     */
    public final Updater getUpdater() {
        Updater current = this.updater;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updater");
            throw null;
        }

        return current;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int sdk = Build.VERSION.SDK_INT;
        Wrapper helper;
        // The helper type depends only on SDK level: WindowHelperApi31 from 31 up, the plain
        // Wrapper below that. Either way, enable runs before super.onCreate.
        if (sdk >= 31) {
            helper = new WindowHelperApi31(this);
        } else {
            helper = new Wrapper(this);
        }

        helper.enable();
        super.onCreate(savedInstanceState);
        final Updater newUpdater = new Updater();
        newUpdater.activity = this;
        // components and state both refer to the one flow, which starts as UpdateIdle, so the
        // state check in onResume sees idle until something changes it.
        newUpdater.components = newUpdater.state = Flows.stateIn(UpdateIdle.INSTANCE);
        this.updater = newUpdater;
        // Elapsed realtime counts from boot and does not move when the wall clock is changed.
        helper.setStartTime(new StartTime(SystemClock.elapsedRealtime()));
        ThemeColor statusColor = new ThemeColor((byte) 25);
        ColorSpec statusBarStyle = new ColorSpec(0, 0, statusColor);
        ThemeColor navigationColor = new ThemeColor((byte) 25);
        ColorSpec navigationBarStyle = new ColorSpec(-419430401, -2145707237, navigationColor);

        View decorView = this.getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean statusBarDark = (Boolean) statusColor.resolve(resources);
        boolean navigationBarDark = (Boolean) navigationColor.resolve(resources);

        // The style is built once per process and reused by later activities. For example, SDK 33
        // fails the 35 test and takes WindowStyle30.
        WindowStyle style = Checks.windowStyle;
        if (style == null) {
            if (sdk >= 35) {
                style = new WindowStyle35();
            } else if (sdk >= 30) {
                style = new WindowStyle30();
            } else if (sdk >= 29) {
                style = new WindowStyle29();
            } else if (sdk >= 28) {
                style = new WindowStyle28();
            } else {
                style = new WindowStyle();
            }

            Checks.windowStyle = style;
        }

        style.apply(statusBarStyle, navigationBarStyle, this.getWindow(), decorView, statusBarDark, navigationBarDark);
        style.adjustLayout(this.getWindow());

        // Runs before any content is set, so AppState already holds the launch path and alerts
        // flag at that point.
        handleLaunchIntent(this.getIntent());
        ComposableLambda content = new ComposableLambda(1698052093, true, new MenuItem(this));
        // If the content root already has a ComposeView as its first child, only its content is
        // replaced, and no new view or owner tags are installed.
        View firstChild = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing = firstChild instanceof ComposeView ? (ComposeView) firstChild : null;
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            return;
        }

        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View rootView = this.getWindow().getDecorView();
        // Make this activity the view tree owner where none is set yet
        if (LifecycleOwners.findLifecycleOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelOwners.findViewModelStoreOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwners.findSavedStateOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }

        this.setContentView(composeView, ComposeViews.LAYOUT_PARAMS);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleLaunchIntent(intent);
    }

    /**
     * A null intent is ignored. A path of "  " is blank, becomes null and leaves pendingPath
     * untouched. The alerts extra can only set pendingAlerts to TRUE and never clears it. Both
     * extras are then removed, so a later read of this same Intent object finds neither.
     */
    public static void handleLaunchIntent(Intent intent) {
        if (intent != null) {
            String path = intent.getStringExtra("la_path");
            if (path != null) {
                String pendingPath = TextUtils.isBlank(path) ? null : path;
                if (pendingPath != null) {
                    AppState.pendingPath.set(null, pendingPath);
                }
            }

            if (intent.getBooleanExtra("la_alerts", false)) {
                AppState.pendingAlerts.set(null, Boolean.TRUE);
            }

            intent.removeExtra("la_path");
            intent.removeExtra("la_alerts");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Updater updater = getUpdater();
        // An install left waiting for the permission is retried on resume once the app is allowed
        // to request package installs.
        if (Intrinsics.areEqual(updater.state.getValue(), StatusPermission.INSTANCE)
                && updater.activity.getPackageManager().canRequestPackageInstalls()) {
            // Any state other than StatusPermission, or a missing install permission, leaves the
            // updater untouched here.
            updater.check();
        }
    }
}
