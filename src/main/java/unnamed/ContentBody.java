/*
 * Top-level content, chosen by whether a session exists. With one, pending alerts show the
 * notifications list and otherwise the route on top of the channel's stack; the pending-path,
 * permission, update and download parts are composed after either. Without one, only the sign-in
 * screens are drawn.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** With a session: the current route (or the notification list) and the prompts; without: the sign-in screens. */
public final class ContentBody implements Function2 {
    public final EventChannel channel;
    public final Boolean hasSession;

    public ContentBody(EventChannel channel, Boolean hasSession) {
        this.channel = channel;
        this.hasSession = hasSession;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // hasSession is a boxed Boolean, so a null value fails when unboxed here.
        if (hasSession) {
            // Each branch opens its own group key, so switching between branches drops the other
            // branch's remembered state.
            c.startReplaceableGroup(-3);
            if ((Boolean) StateUtils.collectAsState(AppState.pendingAlerts, c).getValue()) {
                c.startReplaceableGroup(-5);
                NotificationsScreen.show(channel, c);
            } else {
                c.startReplaceableGroup(-6);
                AppScreens.RouteNavigator(channel.current(), c, 0);
            }
            // Closes whichever inner group was opened; the outer group closes after the prompts.
            c.endReplaceableGroup(false);
            AppScreens.OpenPendingPath(0, c);
            AppScreens.NotificationPermission(0, c);
            AppScreens.UpdatePrompt(0, c);
            AppScreens.DownloadProgress(ModifierRoot.INSTANCE, c, 0);
            c.endReplaceableGroup(false);
        } else {
            c.startReplaceableGroup(-4);
            AuthScreens.show(c);
            c.endReplaceableGroup(false);
        }
        return Unit.INSTANCE;
    }
}
