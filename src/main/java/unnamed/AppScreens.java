/*
 * Composable screens for the app shell, run against a Composer that keeps remembered values and
 * restart groups. ScreenHost provides the app config, falling back to a default, and the activity
 * as composition locals, and the other screens read them back with consume. OnboardingGate either
 * shows onboarding or remembers an event channel and provides it through spec, where
 * OpenPendingPath and RouteNavigator pick it up. dispatchUrlEvent sends URL routes into such a
 * channel. NotificationPermission and UpdatePrompt decide from stored preferences whether to show
 * an alert dialog, and DownloadProgress turns the activity updater's status into a small floating
 * label.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.sybevex.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppScreens {
    /**
     * Created once at class load. OnboardingGate provides its event channel through spec, and
     * OpenPendingPath and RouteNavigator read that channel back with consume(spec).
     */
    public static final SpecHolder spec;

    static {
        FactoryLambda factory = new FactoryLambda((byte) 24);
        spec = new SpecHolder(factory, (byte) 1);
    }

    /**
     * The done flag is read from the "onb" preference only on first composition and then kept in
     * remembered state, so later changes reach this function only through that state, which the
     * ClickAction built in the onboarding branch holds.
     */
    public static final void OnboardingGate(int i, Composer composer) {
        composer.startRestartGroup(1871520201);

        if (composer.shouldRender(i & 1, i != 0)) {
            State sessionState = StateUtils.collectAsState(AppState.sessionState, composer);
            AppConfig appConfig = (AppConfig) composer.consume(CompositionLocals.LocalAppConfig);
            Object rememberedValue = composer.rememberedValue();

            if (rememberedValue == Composition.EMPTY) {
                rememberedValue = SnapshotStateKt.mutableStateOf(AppState.storage().prefs.getBoolean("onb", false), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }

            MutableState onboardingDone = (MutableState) rememberedValue;
            // Onboarding is shown only when not yet completed, no session exists and pages are configured
            if (((Boolean) onboardingDone.getValue()).booleanValue() || ((Session) sessionState.getValue() != null) || appConfig.onboardingPages.isEmpty()) {
                // An empty replaceable group whose key differs from the onboarding branch's group,
                // so the composer keeps the two branches apart.
                composer.startReplaceableGroup(1488236409);
                composer.endReplaceableGroup(false);

                // The channel is created once and reused on later passes, so changedValue below
                // stays false after the first pass and the effect body is built only once.
                Object rememberedChannel = composer.rememberedValue();
                if (rememberedChannel == Composition.EMPTY) {
                    EventChannel eventChannel = new EventChannel();
                    composer.updateRememberedValue(eventChannel);
                    rememberedChannel = eventChannel;
                }

                EventChannel eventChannel = (EventChannel) rememberedChannel;
                // The side effect is keyed on whether a session exists, so it restarts when the
                // session appears or goes away, for example when this value flips from false to
                // true.
                Boolean hasSession = sessionState.getValue() != null;
                boolean changed = composer.changedValue(eventChannel);
                Object rememberedEffect = composer.rememberedValue();

                if (changed || rememberedEffect == Composition.EMPTY) {
                    rememberedEffect = new EffectBody(eventChannel, null, (byte) 0);
                    composer.updateRememberedValue(rememberedEffect);
                }

                ComposeRuntime.sideEffect((LaunchBlock) rememberedEffect, composer, hasSession);
                // Content composed inside ContentBody reads this channel through spec, and it also
                // receives hasSession, the same value the effect is keyed on.
                Channels.provideLocal(spec.resolve(eventChannel), ComposeRuntime.composableLambda(2094655113, new ContentBody(eventChannel, hasSession), composer), composer, 48);
            } else {
                // Onboarding branch: the ClickAction is built around onboardingDone, and once that
                // state turns true the next composition takes the branch above.
                composer.startReplaceableGroup(1488104752);

                Object rememberedAction = composer.rememberedValue();
                if (rememberedAction == Composition.EMPTY) {
                    rememberedAction = new ClickAction(onboardingDone, (byte) 10);
                    composer.updateRememberedValue(rememberedAction);
                }

                ObjectUtils.runEffect((Action) rememberedAction, composer, 6);
                composer.endReplaceableGroup(false);

                // This path returns early, so it ends the restart group itself and skips the
                // shared ending below, which would otherwise end the group a second time.
                RecomposeScope onboardingScope = composer.endRestartGroup();
                if (onboardingScope == null) {
                    return;
                }
                onboardingScope.block = new RecomposeBlock(i, (byte) 17);
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }

        endRestartGroup.block = new RecomposeBlock(i, (byte) 18);
    }

    /**
     * Root of the screen tree: it collects the config and pending alerts from AppState and
     * composes ScreenBody under the provided locals.
     */
    public static final void ScreenHost(final MainActivity activity, Composer composer, final int i) {
        composer.startRestartGroup(-1970215691);

        // Bit 4 marks a changed activity and bit 2 an unchanged one. Example: an unchanged
        // activity with i = 0 gives flags 2 and flags & 3 == 2, so the second argument is false; a
        // changed activity gives flags 4 and flags & 3 == 0, so it is true.
        int flags = (composer.changedObject(activity) ? 4 : 2) | i;
        if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
            MutableState configState = StateUtils.collectAsState(AppState.configState, composer);
            MutableState alertsState = StateUtils.collectAsState(AppState.pendingAlerts, composer);
            // A null config is replaced by AppConfig.DEFAULT, so readers of LocalAppConfig such as
            // OnboardingGate and UpdatePrompt get a non-null value and dereference its fields
            // directly.
            AppConfig appConfig = (AppConfig) configState.getValue();
            if (appConfig == null) appConfig = AppConfig.DEFAULT;

            // OnboardingGate, OpenPendingPath, UpdatePrompt and DownloadProgress consume these
            // locals, so they must be composed inside this body; configState and alertsState go in
            // as State objects rather than values.
            Channels.provideLocals(new ProvidedValue[]{CompositionLocals.LocalAppConfig.provides(appConfig), CompositionLocals.LocalActivity.provides(activity)}, ComposeRuntime.composableLambda(958171573, new ScreenBody(appConfig, configState, alertsState, (byte) 1), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures activity and i, the same arguments this call received.
            endRestartGroup.block = new ScreenAction(activity, i);
        }
    }

    public static final void OpenPendingPath(int i, Composer composer) {
        composer.startRestartGroup(354231456);
        if (composer.shouldRender(i & 1, (i != 0))) {
            MutableState pathState = StateUtils.collectAsState(AppState.pendingPath, composer);
            // consume returns the channel from the nearest spec provider, so this must sit inside
            // OnboardingGate's content to share the channel created there.
            EventChannel eventChannel = (EventChannel) composer.consume(spec);
            AppConfig appConfig = (AppConfig) composer.consume(CompositionLocals.LocalAppConfig);
            Context context = (Context) composer.consume(Locals.LocalContext);
            String path = (String) pathState.getValue();

            // Bitwise | rather than || makes every changed call run on each pass; short-circuiting
            // would skip the comparisons after the first true one.
            boolean changed = composer.changedObject(pathState)
                    | composer.changedValue(eventChannel)
                    | composer.changedValue(appConfig)
                    | composer.changedValue(context);

            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composition.EMPTY) {
                // The lambda is rebuilt when any input changes, and it captures pathState rather
                // than the string, leaving the read of the value to the lambda.
                rememberedValue = new ResolveLambda(eventChannel, appConfig, context, pathState, null);
                composer.updateRememberedValue(rememberedValue);
            }

            // Keyed on the current path, so the effect restarts whenever the path changes.
            ComposeRuntime.sideEffect((LaunchBlock) rememberedValue, composer, path);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeBlock(i, (byte) 11);
        }
    }


    /**
     * Decides on first composition whether to show an alert asking for notifications, then
     * composes it while promptState is true.
     */
    public static final void NotificationPermission(int i, Composer composer) {
        composer.startRestartGroup(351972419);
        if (composer.shouldRender(i & 1, (i != 0))) {

            // Below API 33 (Android 13) POST_NOTIFICATIONS is not a runtime permission, so nothing
            // is composed and the group is ended before the early return.
            if (Build.VERSION.SDK_INT < 33) {
                RecomposeScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup == null) {
                    return;
                }
                endRestartGroup.block = new RecomposeBlock(i, (byte) 14);
                return;
            }
            Context context = (Context) composer.consume(Locals.LocalContext);
            Object rememberedValue = composer.rememberedValue();

            // The decision is made once and remembered; after that only actions that hold
            // promptState can change it.
            if (rememberedValue == Composition.EMPTY) {
                // Ask only once, and only while notifications are not allowed yet
                boolean showPrompt;
                // A stored push_asked of true settles the answer as false before any permission or
                // system setting is queried.
                if (AppState.storage().prefs.getBoolean("push_asked", false)) {
                    showPrompt = false;
                } else {
                    // A result other than PERMISSION_GRANTED means the permission is still
                    // missing. If it is granted, the prompt shows only when notifications are
                    // turned off in system settings.
                    if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        showPrompt = true;
                    } else {
                        boolean enabled = new NotificationChecker(context).manager.areNotificationsEnabled();
                        showPrompt = !enabled;
                    }
                }
                rememberedValue = SnapshotStateKt.mutableStateOf(showPrompt, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState promptState = (MutableState) rememberedValue;
            // permissionState is derived from DerivedConfig and a ContextAction bound to the
            // current context, and that action is rebuilt when the context changes.
            DerivedConfig derivedConfig = new DerivedConfig((byte) 0);
            boolean changedValue = composer.changedValue(context);
            Object rememberedPermissionAction = composer.rememberedValue();

            if (changedValue || rememberedPermissionAction == Composition.EMPTY) {
                rememberedPermissionAction = new ContextAction(context, (byte) 10);
                composer.updateRememberedValue(rememberedPermissionAction);

            }

            DerivedState permissionState = ObjectUtils.rememberDerived(derivedConfig, (UnaryFunction) rememberedPermissionAction, composer, 0);
            // A false prompt ends the group and returns without composing the dialog.
            if (!((Boolean) promptState.getValue()).booleanValue()) {
                RecomposeScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup == null) {
                    return;
                }
                endRestartGroup.block = new RecomposeBlock(i, (byte) 15);
                return;
            }
            Object rememberedDismiss = composer.rememberedValue();

            if (rememberedDismiss == Composition.EMPTY) {
                rememberedDismiss = new ClickAction(promptState, (byte) 8);
                composer.updateRememberedValue(rememberedDismiss);
            }

            // DialogBody gets both permissionState and promptState and DialogText only
            // promptState; the header and body come from DialogDefaults.
            DialogComponents.AlertDialog((Action) rememberedDismiss, ComposeRuntime.composableLambda(1901121675, new DialogBody(permissionState, promptState, (byte) 4), composer), null, ComposeRuntime.composableLambda(-39460339, new DialogText(promptState, (byte) 5), composer), DialogDefaults.notificationHeader, DialogDefaults.notificationBody, null, 0, 0, 0, 0, null, composer, 1772598);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new RecomposeBlock(i, (byte) 16);
    }

    /**
     * Object routes (BackRoute, HomeRoute, AboutRoute, HelpRoute) are matched with equals, and
     * routes carrying data (DetailRoute, SettingsRoute, UrlRoute) with instanceof before their
     * fields are read.
     */
    public static final void RouteNavigator(Route route, Composer composer, int i) {
        composer.startRestartGroup(706619656);

        // changedObject(route) sets bit 4 when the route differs from the last pass, which makes
        // the second argument true.
        int flags = (composer.changedObject(route) ? 4 : 2) | i;
        if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
            EventChannel eventChannel = (EventChannel) composer.consume(spec);
            if (route.equals(BackRoute.INSTANCE)) {
                // Each branch wraps its screen in a replaceable group with its own key, so
                // switching routes replaces the previous screen's content rather than reusing it.
                composer.startReplaceableGroup(456660120);
                RouteScreens.backScreen(0, composer);
                composer.endReplaceableGroup(false);
            } else if (route instanceof DetailRoute) {
                composer.startReplaceableGroup(456661537);
                String id = ((DetailRoute) route).id;
                RouteScreens.detailScreen(id, composer, 0);
                composer.endReplaceableGroup(false);
            } else if (route.equals(HomeRoute.INSTANCE)) {
                composer.startReplaceableGroup(456663126);
                RouteScreens.homeScreen(0, composer);
                composer.endReplaceableGroup(false);
            } else if (route instanceof SettingsRoute) {
                composer.startReplaceableGroup(456664448);
                String section = ((SettingsRoute) route).section;
                RouteScreens.settingsScreen(section, composer, 0);
                composer.endReplaceableGroup(false);
            } else if (route instanceof UrlRoute) {
                composer.startReplaceableGroup(456666051);
                UrlRoute urlRoute = (UrlRoute) route;
                String url = urlRoute.url;
                String title = urlRoute.title;
                // The EventHandler wraps the channel and is rebuilt only when the channel instance
                // changes; WebViewScreen gets it as its action along with url and title.
                boolean changedValue = composer.changedValue(eventChannel);
                Object rememberedValue = composer.rememberedValue();
                if (changedValue || rememberedValue == Composition.EMPTY) {
                    rememberedValue = new EventHandler(eventChannel, (byte) 4);
                    composer.updateRememberedValue(rememberedValue);
                }
                WebViewUtils.WebViewScreen(url, title, (Action) rememberedValue, composer, 0);
                composer.endReplaceableGroup(false);
            } else if (route.equals(AboutRoute.INSTANCE)) {
                composer.startReplaceableGroup(456668760);
                MoreScreens.aboutScreen(0, composer);
                composer.endReplaceableGroup(false);
            } else if (route.equals(HelpRoute.INSTANCE)) {
                composer.startReplaceableGroup(456670077);
                MoreScreens.helpScreen(0, composer);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(456659171);
                composer.endReplaceableGroup(false);
                Failures.fail();
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The restart block captures route and i.
        endRestartGroup.block = new RouteAction(route, i, (byte) 6);
    }

    /**
     * MainActivity comes from LocalActivity, so this must be composed under ScreenHost; the
     * updater's state flow drives both an effect and the label text.
     */
    public static final void DownloadProgress(final Modifier modifier, final Composer composer, final int i) {
        composer.startRestartGroup(-1595946227);

        int flags = (composer.changedObject(modifier) ? 4 : 2) | i;
        if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
            final MainActivity activity = (MainActivity) composer.consume(CompositionLocals.LocalActivity);
            final State statusState = StateUtils.collectAsState((ObservableFlow) activity.getUpdater().state, composer);
            final Context context = (Context) composer.consume(Locals.LocalContext);
            final DownloadStatus downloadStatus = (DownloadStatus) statusState.getValue();

            // The effect is rebuilt when the state object or the context changes, and it restarts
            // when the status value changes because downloadStatus is its key.
            boolean changedValue = composer.changedObject(statusState) | composer.changedValue(context);
            Object rememberedValue = composer.rememberedValue();

            if (changedValue || rememberedValue == Composition.EMPTY) {
                rememberedValue = new DownloadEffect(statusState, context, null, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }

            ComposeRuntime.sideEffect((LaunchBlock) rememberedValue, composer, downloadStatus);

            final DownloadStatus status = (DownloadStatus) statusState.getValue();
            final String text;
            // Only Downloading and StatusPermission produce text. Example: Downloading with
            // percent 42 yields the "downloading" string followed by " 42%".
            if (status instanceof Downloading) {

                composer.startReplaceableGroup(-400987984);
                text = CompositionLocals.getText("downloading", new Placeholder[0], composer) + " " + ((Downloading) status).percent + "%";
                composer.endReplaceableGroup(false);
            } else if (Intrinsics.areEqual(status, StatusDone.INSTANCE)) {
                composer.startReplaceableGroup(-400982520);
                composer.startReplaceableGroup(454494703);
                composer.endReplaceableGroup(false);
                composer.endReplaceableGroup(false);
                // StatusDone draws nothing; like the idle/error path it ends the restart group and
                // installs its own ProgressContent block before returning, with 0 here, 1 for
                // idle/error and 2 on the normal path.
                RecomposeScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup == null) {
                    return;
                }
                endRestartGroup.block = new ProgressContent(modifier, i, (byte) 0);
                return;
            } else if (Intrinsics.areEqual(status, StatusPermission.INSTANCE)) {

                composer.startReplaceableGroup(-400979388);
                text = CompositionLocals.getText("install_permission", new Placeholder[0], composer);
                composer.endReplaceableGroup(false);
            } else if ((status instanceof StatusIdle) || Intrinsics.areEqual(status, StatusError.INSTANCE)) {
                composer.startReplaceableGroup(454614735);
                composer.endReplaceableGroup(false);
                RecomposeScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup == null) {
                    return;
                }
                endRestartGroup.block = new ProgressContent(modifier, i, (byte) 1);
                return;
            } else {
                // Any other status type reaches Failures.fail().
                composer.startReplaceableGroup(-400989554);
                composer.endReplaceableGroup(false);
                Failures.fail();
                return;

            }
            // The surface is centred with wrap-content size and corners of radius 14, and its
            // TextContent gets the text plus the activity and statusState.
            Surfaces.surface(ModifierChain.withPadding(ModifierChain.withWidth(LayoutModifiers.withSize(modifier.align(Alignments.CENTER), LayoutModifiers.WRAP_CONTENT), 12.0f), 0.0f, 0.0f, 0.0f, 72.0f, 7), Shapes.roundedCorners(14.0f), CompositionLocals.surfaceColor, 0, null, ComposeRuntime.composableLambda(89452456, new TextContent(text, activity, statusState, (byte) 0), composer), composer, 12779520, 88);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new ProgressContent(modifier, i, (byte) 2);
    }

    /**
     * Composes an update alert from appConfig.update unless the checks below hide it.
     */
    public static final void UpdatePrompt(int i, Composer composer) {
        composer.startRestartGroup(-2120086909);
        if (composer.shouldRender(i & 1, (i != 0))) {
            final AppConfig appConfig = (AppConfig) composer.consume(CompositionLocals.LocalAppConfig);
            final MainActivity activity = (MainActivity) composer.consume(CompositionLocals.LocalActivity);
            final UpdateInfo info = appConfig.update;
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composition.EMPTY) {
                rememberedValue = new FactoryLambda((byte) 25);
                composer.updateRememberedValue(rememberedValue);
            }

            // dismissedState is remembered with no keys through the FactoryLambda, so its value
            // survives recomposition of this call.
            MutableState dismissedState = (MutableState) RememberStates.rememberFromArray(new Object[0], (Action) rememberedValue, composer, 48);

            boolean hide;

            // Hidden when dismissedState is true, updates are disabled or the update is forced;
            // otherwise the stored dismissal count decides. Example: threshold 3 with
            // upd_dismissed 2 shows the dialog and with 3 hides it; threshold 0 hides it even when
            // nothing is stored, since the default 0 already reaches it.
            if (((Boolean) dismissedState.getValue()).booleanValue() ||
                    !info.enabled ||
                    info.forced) {
                hide = true;
            } else {
                hide = AppState.storage().prefs.getInt("upd_dismissed", 0) >= info.threshold;
            }

            if (!hide) {
                boolean changedValue = composer.changedObject(dismissedState);
                Object rememberedDismiss = composer.rememberedValue();

                if (changedValue || rememberedDismiss == Composition.EMPTY) {
                    // The dismiss action holds dismissedState, the flag the check above reads, and
                    // is rebuilt when that state object changes.
                    rememberedDismiss = new ClickAction(dismissedState, (byte) 7);
                    composer.updateRememberedValue(rememberedDismiss);
                }

                // The composable slots are built from dismissedState, the activity, the config and
                // info, and the header comes from DialogDefaults.updateHeader.
                DialogComponents.AlertDialog((Action) rememberedDismiss, ComposeRuntime.composableLambda(-161155381, new TextContent(dismissedState, activity, appConfig), composer), null, ComposeRuntime.composableLambda(1163700813, new DialogBody(dismissedState, info, (byte) 3, false), composer), DialogDefaults.updateHeader, ComposeRuntime.composableLambda(1003501456, new RouteAction(info, (byte) 5), composer), null, 0, 0, 0, 0, null, composer, 1772592);
            } else {
                // Hidden path: the group is ended here because the shared ending below is skipped.
                RecomposeScope hiddenScope = composer.endRestartGroup();
                if (hiddenScope == null) {
                    return;
                }
                hiddenScope.block = new RecomposeBlock(i, (byte) 12);
                return;
            }

        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new RecomposeBlock(i, (byte) 13);
    }

    /**
     * Sends a UrlRoute, the route RouteNavigator shows in WebViewScreen, into the channel; a url
     * that TextUtils.isBlank rejects sends nothing, and title is passed through as given.
     */
    public static final void dispatchUrlEvent(EventChannel eventChannel, AppConfig appConfig, String url, String title) {
        if (TextUtils.isBlank(url)) return;
        eventChannel.send(new UrlRoute(url, title));
    }


}
