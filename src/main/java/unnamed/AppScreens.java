package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sybevex.app.MainActivity;

public abstract class AppScreens {
    /**
     * Created once at class load. OnboardingGate provides its event channel through spec, and
     * StatusText and RouteNavigator read that channel back with consume(spec).
     */
    public static final SpecHolder spec;

    static {
        FactoryLambda factory = new FactoryLambda((byte) 24);
        spec = new SpecHolder(factory, (byte) 1);
    }

    /**
     * Shows onboarding until the "onb" flag is set. Afterwards it gives the content below it an
     * event channel that lives as long as this composition.
     */
    public static final void OnboardingGate(int i, Composer composer) {
        composer.startRestartGroup(1871520201);

        if (composer.shouldSkip(i & 1, i != 0)) {
            AppStore appStore = AppStore.INSTANCE;
            State sessionState = StateUtils.collectAsState(AppStore.sessionState, composer);
            AppConfig appConfig = (AppConfig) composer.consume(CompositionLocals.LocalAppConfig);
            Object rememberedValue = composer.rememberedValue();

            // The "onb" preference is read only on first composition. Later changes to the
            // preference are not seen here, and onboardingDone is the value used.
            if (rememberedValue == Composition.EMPTY) {
                rememberedValue = FlowBuilder.stateOf(AppStore.prefs().preferences.getBoolean("onb", false));
                composer.updateRememberedValue(rememberedValue);
            }

            MutableState onboardingDone = (MutableState) rememberedValue;
            // Onboarding is shown only when not yet completed, no session exists and pages are configured
            if (((Boolean) onboardingDone.getValue()).booleanValue() || ((Session) sessionState.getValue() != null) || appConfig.onboardingPages.isEmpty()) {
                // Each branch has its own group key, so switching branches does not reuse the
                // other branch's remembered slots.
                composer.startReplaceableGroup(1488236409);
                composer.endReplaceableGroup(false);

                Object rememberedValue8 = composer.rememberedValue();
                if (rememberedValue8 == Composition.EMPTY) {
                    // Created once and reused on recomposition, so everything using this channel
                    // keeps the same instance.
                    EventChannel eventChannel = new EventChannel();
                    composer.updateRememberedValue(eventChannel);
                    rememberedValue8 = eventChannel;
                }

                EventChannel eventChannel2 = (EventChannel) rememberedValue8;
                // Whether a session exists, used as the effect key. The effect restarts when a
                // session appears or ends.
                Boolean valueOf = (Session) sessionState.getValue() != null;
                boolean changed = composer.changedValue(eventChannel2);
                Object rememberedValue9 = composer.rememberedValue();

                // The effect body is rebuilt only when the channel instance changes.
                if (changed || rememberedValue9 == Composition.EMPTY) {
                    rememberedValue9 = new EffectBody(eventChannel2, null, (byte) 0);
                    composer.updateRememberedValue(rememberedValue9);
                }

                ComposeRuntime.sideEffect((LaunchBlock) rememberedValue9, composer, valueOf);
                Channels.provideLocal(spec.resolve(eventChannel2), ComposeRuntime.composableLambda(2094655113, new ContentBody(eventChannel2, valueOf), composer), composer, 48);
            } else {
                composer.startReplaceableGroup(1488104752);

                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == Composition.EMPTY) {
                    rememberedValue2 = new ClickAction(onboardingDone, (byte) 10);
                    composer.updateRememberedValue(rememberedValue2);
                }

                ObjectUtils.runEffect((Action) rememberedValue2, composer, 6);
                composer.endReplaceableGroup(false);

                // This branch closes the restart group itself and returns. Falling through would
                // end the group a second time at the shared exit below.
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

    public static final void ScreenHost(final MainActivity activity, Composer composerImpl, final int i) {
        composerImpl.startRestartGroup(-1970215691);

        // 4 marks a changed activity and 2 an unchanged one, ORed with the caller's bits. With i =
        // 0 and the same activity, flags is 2 and (2 & 3) == 2. Once 4 is set, (flags & 3) is 0.
        int flags = (composerImpl.changedObject(activity) ? 4 : 2) | i;
        if (composerImpl.shouldSkip(flags & 1, (flags & 3) != 2)) {
            MutableState collectAsState = StateUtils.collectAsState(AppStore.appConfigState, composerImpl);
            MutableState collectAsState2 = StateUtils.collectAsState(AppStore.routeState, composerImpl);
            AppConfig appConfig = (AppConfig) collectAsState.getValue();
            // A missing config falls back to AppConfig.DEFAULT, so the value provided below is not
            // null.
            if (appConfig == null) appConfig = AppConfig.DEFAULT;

            // Both locals are provided before the body runs. Screens below that consume
            // LocalAppConfig or LocalActivity depend on this.
            Channels.provideLocals(new ProvidedValue[]{CompositionLocals.LocalAppConfig.provides(appConfig), CompositionLocals.LocalActivity.provides(activity)}, ComposeRuntime.composableLambda(958171573, new ScreenBody(appConfig, collectAsState, collectAsState2, (byte) 1), composerImpl), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenAction(activity, i);
        }
    }

    public static final void StatusText(int i, Composer composer) {
        composer.startRestartGroup(354231456);
        Boolean launcher = composer.shouldSkip(i & 1, (i != 0));
        if (launcher) {
            MutableState urlState = StateUtils.collectAsState(AppStore.urlState, composer);
            EventChannel eventChannel = (EventChannel) composer.consume(spec);
            AppConfig appConfig = (AppConfig) composer.consume(CompositionLocals.LocalAppConfig);
            Context context = (Context) composer.consume(Locals.LocalContext);
            String str = (String) urlState.getValue();

            // The non-short-circuit | runs all four comparisons every time. A || would skip the
            // later ones once an earlier one reports a change.
            boolean changed = composer.changedObject(urlState)
                    | composer.changedValue(eventChannel)
                    | composer.changedValue(appConfig)
                    | composer.changedValue(context);

            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composition.EMPTY) {
                rememberedValue = new ResolveLambda(eventChannel, appConfig, context, urlState, null);
                composer.updateRememberedValue(rememberedValue);
            }

            // Keyed on the current URL string, so the effect restarts whenever the URL changes.
            ComposeRuntime.sideEffect((LaunchBlock) rememberedValue, composer, str);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeBlock(i, (byte) 11);
        }
    }


    public static final void NotificationPermission(int i, Composer composer) {
        composer.startRestartGroup(351972419);
        if (composer.shouldSkip(i & 1, (i != 0))) {

            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, nothing is
            // composed and the group is closed early.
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

            if (rememberedValue == Composition.EMPTY) {
                // Ask only once, and only while notifications are not allowed yet
                boolean showPrompt;
                AppStore appStore = AppStore.INSTANCE;
                if (AppStore.prefs().preferences.getBoolean("push_asked", false)) {
                    showPrompt = false;
                } else {
                    // A result other than 0 (PERMISSION_GRANTED) means the permission is still
                    // missing. If it is granted, the prompt shows only when notifications are
                    // turned off in system settings.
                    if (Build.VERSION.SDK_INT >= 33 && ComposeRuntime.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        showPrompt = true;
                    } else {
                        boolean enabled = new NotificationChecker(context).manager.areNotificationsEnabled();
                        showPrompt = !enabled;
                    }
                }
                rememberedValue = FlowBuilder.stateOf(showPrompt);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState promptState = (MutableState) rememberedValue;
            DerivedConfig derivedConfig = new DerivedConfig((byte) 0);
            boolean changedValue = composer.changedValue(context);
            Object rememberedValue2 = composer.rememberedValue();

            // The action is rebuilt when the Context changes, so the derived permission state
            // never holds an old Context.
            if (changedValue || rememberedValue2 == Composition.EMPTY) {
                rememberedValue2 = new ContextAction(context, (byte) 10);
                composer.updateRememberedValue(rememberedValue2);

            }

            DerivedState permissionState = ObjectUtils.rememberDerived(derivedConfig, (UnaryFunction) rememberedValue2, composer, 0);
            // When no prompt is needed, the restart group is closed and the method returns before
            // any dialog is built.
            if (!((Boolean) promptState.getValue()).booleanValue()) {
                RecomposeScope endRestartGroup2 = composer.endRestartGroup();
                if (endRestartGroup2 == null) {
                    return;
                }
                endRestartGroup2.block = new RecomposeBlock(i, (byte) 15);
                return;
            }
            Object rememberedValue3 = composer.rememberedValue();

            if (rememberedValue3 == Composition.EMPTY) {
                // Created once and bound to promptState. It has no keys because promptState is
                // remembered for the whole composition.
                rememberedValue3 = new ClickAction(promptState, (byte) 8);
                composer.updateRememberedValue(rememberedValue3);
            }

            DialogComponents.AlertDialog((Action) rememberedValue3, ComposeRuntime.composableLambda(1901121675, new DialogBody(permissionState, promptState, (byte) 4), composer), null, ComposeRuntime.composableLambda(-39460339, new DialogText(promptState, (byte) 5), composer), DialogDefaults.notificationHeader, DialogDefaults.notificationBody, null, 0, 0, 0, 0, null, composer, 1772598);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope endRestartGroup3 = composer.endRestartGroup();
        if (endRestartGroup3 == null) {
            return;
        }
        endRestartGroup3.block = new RecomposeBlock(i, (byte) 16);
    }

    public static final void RouteNavigator(Route route, Composer composer, int i) {
        composer.startRestartGroup(706619656);

        // Same flag encoding as ScreenHost: 4 for a changed route, 2 for an unchanged one.
        int flags = (composer.changedObject(route) ? 4 : 2) | i;
        boolean shouldSkip = composer.shouldSkip(flags & 1, (flags & 3) != 2);
        if (shouldSkip) {
            EventChannel eventChannel = (EventChannel) composer.consume(spec);
            // Singleton routes are compared with equals, and routes that carry data are matched by
            // type. Each has its own group key so one screen's slots are never reused for another.
            if (route.equals(BackRoute.INSTANCE)) {
                composer.startReplaceableGroup(456660120);
                RouteScreens.backScreen(0, composer);
                composer.endReplaceableGroup(false);
            } else if (route instanceof DetailRoute) {
                composer.startReplaceableGroup(456661537);
                String str = ((DetailRoute) route).id;
                RouteScreens.detailScreen(str, composer, 0);
                composer.endReplaceableGroup(false);
            } else if (route.equals(HomeRoute.INSTANCE)) {
                composer.startReplaceableGroup(456663126);
                RouteScreens.homeScreen(0, composer);
                composer.endReplaceableGroup(false);
            } else if (route instanceof SettingsRoute) {
                composer.startReplaceableGroup(456664448);
                String str2 = ((SettingsRoute) route).section;
                RouteScreens.settingsScreen(str2, composer, 0);
                composer.endReplaceableGroup(false);
            } else if (route instanceof UrlRoute) {
                composer.startReplaceableGroup(456666051);
                UrlRoute urlRoute = (UrlRoute) route;
                String str3 = urlRoute.url;
                String str4 = urlRoute.title;
                boolean changedValue = composer.changedValue(eventChannel);
                Object rememberedValue = composer.rememberedValue();
                // The handler is rebuilt only when the event channel changes.
                if (changedValue || rememberedValue == Composition.EMPTY) {
                    rememberedValue = new EventHandler(eventChannel, (byte) 4);
                    composer.updateRememberedValue(rememberedValue);
                }
                WebViewUtils.WebViewScreen(str3, str4, (Action) rememberedValue, composer, 0);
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
                // Any other Route type reaches Failures.fail() after closing an empty group.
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
        endRestartGroup.block = new RouteAction(route, i, (byte) 6);
    }

    /**
     * Shows a status bubble while downloading or while install permission is needed. Done, idle
     * and error states render nothing and return early.
     */
    public static final void DownloadProgress(final Modifier modifier, final Composer composer, final int i) {
        composer.startRestartGroup(-1595946227);

        int flags = (composer.changedObject(modifier) ? 4 : 2) | i;
        if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
            final MainActivity activity = (MainActivity) composer.consume(CompositionLocals.LocalActivity);
            final State collectAsState = StateUtils.collectAsState((ObservableFlow) activity.getUpdater().state, composer);
            final Context context = (Context) composer.consume(Locals.LocalContext);
            final DownloadStatus downloadStatus = (DownloadStatus) collectAsState.getValue();

            boolean changedValue = composer.changedObject(collectAsState) | composer.changedValue(context);
            Object rememberedValue = composer.rememberedValue();

            if (changedValue || rememberedValue == Composition.EMPTY) {
                rememberedValue = new DownloadEffect(collectAsState, context, null, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }

            // Keyed on the download status, so the effect restarts on every status change,
            // including each new percent value.
            ComposeRuntime.sideEffect((LaunchBlock) rememberedValue, composer, downloadStatus);

            final DownloadStatus status = (DownloadStatus) collectAsState.getValue();
            final String text;
            if (status instanceof Downloading) {

                composer.startReplaceableGroup(-400987984);
                // For example, percent 42 gives the localized "downloading" text followed by "
                // 42%".
                text = CompositionLocals.getText("downloading", new Placeholder[0], composer) + " " + ((Downloading) status).percent + "%";
                composer.endReplaceableGroup(false);
            } else if (ObjectUtils.equalsValue(status, StatusDone.INSTANCE)) {
                composer.startReplaceableGroup(-400982520);
                activity.getUpdater();
                composer.startReplaceableGroup(454494703);
                composer.endReplaceableGroup(false);
                composer.endReplaceableGroup(false);
                RecomposeScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup == null) {
                    return;
                }
                // Each early return closes the restart group itself and sets its own block, so the
                // shared exit below is not reached.
                endRestartGroup.block = new ProgressContent(modifier, i, (byte) 0);
                return;
            } else if (ObjectUtils.equalsValue(status, StatusPermission.INSTANCE)) {

                composer.startReplaceableGroup(-400979388);
                text = CompositionLocals.getText("install_permission", new Placeholder[0], composer);
                composer.endReplaceableGroup(false);
            } else if ((status instanceof StatusIdle) || ObjectUtils.equalsValue(status, StatusError.INSTANCE)) {
                composer.startReplaceableGroup(454614735);
                composer.endReplaceableGroup(false);
                RecomposeScope endRestartGroup2 = composer.endRestartGroup();
                if (endRestartGroup2 == null) {
                    return;
                }
                endRestartGroup2.block = new ProgressContent(modifier, i, (byte) 1);
                return;
            } else {
                composer.startReplaceableGroup(-400989554);
                composer.endReplaceableGroup(false);
                Failures.fail();
                return;

            }
            Surfaces.surface(ModifierChain.withPadding(ModifierChain.withWidth(LayoutModifiers.withSize(modifier.align(Alignments.CENTER), LayoutModifiers.WRAP_CONTENT), 12.0f), 0.0f, 0.0f, 0.0f, 72.0f, 7), Shapes.roundedCorners(14.0f), CompositionLocals.surfaceColor, 0, null, ComposeRuntime.composableLambda(89452456, new TextContent(text, activity, collectAsState, (byte) 0), composer), composer, 12779520, 88);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup3 = composer.endRestartGroup();
        if (endRestartGroup3 == null) {
            return;
        }
        endRestartGroup3.block = new ProgressContent(modifier, i, (byte) 2);
    }

    /**
     * Hidden when dismissed in this composition, when updates are disabled, or when the update is
     * forced. Otherwise it is hidden once the stored dismissal count reaches the threshold.
     */
    public static final void UpdatePrompt(int i, Composer composer) {
        composer.startRestartGroup(-2120086909);
        if (composer.shouldSkip(i & 1, (i != 0))) {
            final AppConfig appConfig = (AppConfig) composer.consume(CompositionLocals.LocalAppConfig);
            final MainActivity activity = (MainActivity) composer.consume(CompositionLocals.LocalActivity);
            final UpdateInfo info = appConfig.update;
            Object[] objArr = new Object[0];
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composition.EMPTY) {
                rememberedValue2 = new FactoryLambda((byte) 25);
                composer.updateRememberedValue(rememberedValue2);
            }

            MutableState dismissedState = (MutableState) RememberStates.rememberFromArray(objArr, (Action) rememberedValue2, composer, 48);

            boolean hide;

            if (((Boolean) dismissedState.getValue()).booleanValue() ||
                    !info.enabled ||
                    info.forced) {
                hide = true;
            } else {
                AppStore appStore = AppStore.INSTANCE;
                // The preference is read only when the earlier checks pass. With threshold 3, a
                // stored 2 shows the dialog and a stored 3 hides it. A threshold of 0 hides it
                // even with nothing stored.
                hide = AppStore.prefs().preferences.getInt("upd_dismissed", 0) >= info.threshold;
            }

            if (!hide) {
                boolean changedValue = composer.changedObject(dismissedState);
                Object rememberedValue4 = composer.rememberedValue();

                // The action is rebuilt only when the dismissed-state object changes.
                if (changedValue || rememberedValue4 == Composition.EMPTY) {
                    rememberedValue4 = new ClickAction(dismissedState, (byte) 7);
                    composer.updateRememberedValue(rememberedValue4);
                }

                DialogComponents.AlertDialog((Action) rememberedValue4, ComposeRuntime.composableLambda(-161155381, new TextContent(dismissedState, activity, appConfig), composer), null, ComposeRuntime.composableLambda(1163700813, new DialogBody(dismissedState, info, (byte) 3, false), composer), DialogDefaults.updateHeader, ComposeRuntime.composableLambda(1003501456, new RouteAction(info, (byte) 5), composer), null, 0, 0, 0, 0, null, composer, 1772592);
            } else {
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
        RecomposeScope endRestartGroup9 = composer.endRestartGroup();
        if (endRestartGroup9 == null) {
            return;
        }
        endRestartGroup9.block = new RecomposeBlock(i, (byte) 13);
    }

    public static final void dispatchUrlEvent(EventChannel eventChannel, AppConfig appConfig, String str, String str2) {
        // Blank URLs send nothing. RouteNavigator renders a sent UrlRoute as a WebViewScreen.
        if (TextUtils.isBlank(str)) return;
        final String str3 = Constants.TAG;
        eventChannel.send(new UrlRoute(str, str2));
    }


}
