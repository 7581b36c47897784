/*
 * Prepares process-wide state at application start and supplies the image loader. onCreate first
 * stores the context and a Storage in AppState, since every later step reads through
 * AppState.storage(). It then restores a saved config and, when a cached config exists, a saved
 * update record. After that it installs the network error handler and the "la_updates"
 * notification channel, and sets up push registration and polling, plus sync for a logged-in user.
 */
package com.sybevex.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppEvents;
import unnamed.AppState;
import unnamed.CacheMap;
import unnamed.Codec;
import unnamed.CollectionUtils;
import unnamed.ComponentRegistry;
import unnamed.ErrorHandler;
import unnamed.EventHub;
import unnamed.FactoryOptions;
import unnamed.FetcherFactory;
import unnamed.ImageLoader;
import unnamed.ImageLoaderFactory;
import unnamed.LiveValue;
import unnamed.MemoryCache;
import unnamed.Network;
import unnamed.PushNotifications;
import unnamed.SizeKeys;
import unnamed.Storage;
import unnamed.UpdateInfo;
import unnamed.Updater;

public final class SybeVexApp extends Application implements ImageLoaderFactory {
    @Override
    public ImageLoader newImageLoader(Context context) {
        final Updater builder = new Updater(context);
        final ArrayList pairs = new ArrayList();
        final ArrayList interceptors = new ArrayList();
        final ArrayList decoders = new ArrayList();
        final ArrayList fetchers = new ArrayList();
        final ArrayList keyers = new ArrayList();

        // Only the keyers list gets an entry; the other four lists reach the ComponentRegistry
        // empty.
        keyers.add(new FetcherFactory(new FactoryOptions(), (byte) 0));
        builder.components = new ComponentRegistry(CollectionUtils.toList(pairs),
                CollectionUtils.toList(interceptors),
                CollectionUtils.toList(decoders),
                CollectionUtils.toList(fetchers),
                CollectionUtils.toList(keyers));
        // builder.cache must be a CacheMap, or this cast throws ClassCastException.
        final CacheMap extras = (CacheMap) builder.cache;
        extras.entries.put(SizeKeys.SIZE, new MemoryCache(200));
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final LiveValue updateState = AppState.updateState;
        final Context applicationContext = getApplicationContext();
        AppState.context = applicationContext;
        AppState.store = new Storage(applicationContext);
        // A stored "cfg" that fails to parse as JSON or as an AppConfig is skipped, and
        // configState keeps its previous value.
        final String cfg = AppState.storage().prefs.getString("cfg", null);
        if (cfg != null) {
            try {
                final Object config = new AppConfig(new JSONObject(cfg));
                AppState.configState.set(null, config);
            } catch (final Throwable ignored) {}
        }
        // The update record is only restored when a cached config exists. The "u" entry is decoded
        // through Codec.DEFAULT; a missing entry or a null decode result skips parsing, and any
        // parse error is swallowed.
        if (AppState.storage().cachedConfig() != null) {
            final String encoded = AppState.storage().prefs.getString("u", null);
            final String update;
            if (encoded != null) {
                update = Codec.DEFAULT.decode(encoded);
            } else {
                update = null;
            }
            if (update != null) {
                try {
                    final Object info = UpdateInfo.fromJson(new JSONObject(update));
                    updateState.set(null, info);
                }
                catch (final Throwable ignored) {}
            }
            // If updateState is still null here, either because nothing was stored or because
            // parsing failed, storage refresh is requested.
            if (updateState.getValue() == null) {
                AppState.storage().refresh();
            }
        }
        Network.errorHandler = new ErrorHandler((byte) 26);
        // When getSystemService returns null, no channel is created. For an existing channel id,
        // Android only updates the name and description.
        final NotificationManager notifier = getSystemService(NotificationManager.class);
        if (notifier != null) {
            final NotificationChannel channel = new NotificationChannel("la_updates", AppState.text("push_channel"), NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            notifier.createNotificationChannel(channel);
        }
        PushNotifications.registration = PushNotifications.register(this);
        PushNotifications.schedulePolling(this);
        // Polling is scheduled on every start, but sync only for a logged-in user.
        if (AppState.isLoggedIn()) {
            PushNotifications.scheduleSync(this);
        }
        EventHub.INSTANCE.registry.register(AppEvents.LISTENER);
    }
}
