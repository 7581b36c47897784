package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.sybevex.app.MainActivity;
import com.sybevex.app.push.PollWorker;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Notifications, background work and push registration. */
public final class PushNotifications {
    /** The push setup kept at start: the config's PushConfig, or null before a config is known. */
    public static Object registration;

    /** Sets up push: sends a token kept while signed out once signed in, and returns the push config. */
    public static Object register(Context context) {
        String pending = AppState.storage().prefs.getString("push_token", null);
        if (pending != null && AppState.isLoggedIn()) registerToken(pending);
        Object config = AppState.configState.getValue();
        return config != null ? ((AppConfig) config).pushConfig : null;
    }

    public static void schedulePolling(Context context) {
        Object config = AppState.configState.getValue();
        WorkManager.getInstance(context).enqueuePeriodic("la_poll", PollWorker.class, config != null ? ((AppConfig) config).refreshMinutes : 15);
    }

    public static void scheduleSync(Context context) {
        WorkManager.getInstance(context).enqueue("la_sync", PollWorker.class);
    }

    /** Posts on "la_updates"; a tap opens MainActivity on the path, or on the alerts when there is none. */
    public static void notify(Context context, int id, String title, String message, String path) {
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (path != null) {
            intent.putExtra("la_path", path);
        } else {
            intent.putExtra("la_alerts", true);
        }
        PendingIntent tap = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, "la_updates")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build();
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }

    /** POSTs push/token off the main thread; a token that could not be sent is kept for the next start. */
    public static void registerToken(String token) {
        Scopes.launch(AppState.appScope, null, null, (Function2<Object, Object, Object>) (scope, cont) -> {
            boolean sent = Network.request("POST", "push/token", Maps.EMPTY, Collections.singletonMap("token", token), true).isSuccess();
            SharedPreferences.Editor editor = AppState.storage().prefs.edit();
            (sent ? editor.remove("push_token") : editor.putString("push_token", token)).apply();
            return Unit.INSTANCE;
        }, 3);
    }
}
