/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived builds the data map from the
 * bundle when the message has none and drops non-topic messages for logged-out users. It also
 * drops messages whose role is neither blank nor "buyer". For the rest it picks body and title,
 * falling back to the notification payload, derives a notification id and posts through
 * PushNotifications. New tokens are registered at once for a logged-in user and otherwise saved
 * under "push_token".
 */
package com.sybevex.app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppState;
import unnamed.BundleParser;
import unnamed.DataMap;
import unnamed.PushMessage;
import unnamed.PushNotifications;
import unnamed.Scopes;
import unnamed.Strings;
import unnamed.SyncJob;
import unnamed.TextUtils;
import unnamed.Wrapper;

public final class PushService extends FirebaseMessagingService {
	@Override
	public final void onMessageReceived(PushMessage message) {
		Bundle bundle = message.bundle;
		DataMap existing = message.data;
		// The collected map is stored on the message, so later reads reuse it; non-string extras
		// are dropped.
		if (existing == null) {
			// Collect the plain string extras, skipping the transport's own keys
			DataMap collected = new DataMap(0);
			for (String key : bundle.keySet()) {
				Object value = bundle.get(key);
				if (value instanceof String) {
					String text = (String) value;
					if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
							&& !key.equals("message_type") && !key.equals("collapse_key")) {
						collected.put(key, text);
					}
				}
			}
			message.data = collected;
		}

		// Copying the map means the lookups below never change message.data.
		HashMap data = new HashMap<>(message.data);
		boolean isTopic = Intrinsics.areEqual(data.get("scope"), "topic");
		if (!isTopic && !AppState.isLoggedIn()) {
			return;
		}

		String role = (String) data.get("role");
		// Any other role is ignored, with neither a notification nor a sync.
		if (role == null || TextUtils.isBlank(role) || role.equals("buyer")) {
			String body = (String) data.get("body");
			String tag = "";
			// Body falls back from "body" to "message", then to the payload's second field, then
			// to "", so body is never null when it is hashed below.
			if (body == null) {
				body = (String) data.get("message");
				if (body == null) {
					// The payload wrapper is built from the bundle at most once and stored on the
					// message, where the title lookup reuses it.
					if (message.notification == null && BundleParser.hasNotification(bundle)) {
						message.notification = new Wrapper(new BundleParser(bundle));
					}
					Wrapper notification = message.notification;
					body = notification != null ? (String) notification.second : null;
					if (body == null) {
						body = "";
					}
				}
			}

			String title = (String) data.get("title");
			// Unlike body, title gets no empty default and may stay null.
			if (title == null) {
				if (message.notification == null && BundleParser.hasNotification(bundle)) {
					message.notification = new Wrapper(new BundleParser(bundle));
				}
				Wrapper notification = message.notification;
				title = notification != null ? (String) notification.first : null;
			}

			String path = (String) data.get("path");
			// A blank path counts as none, so a tap opens the alerts.
			if (path != null && TextUtils.isBlank(path)) {
				path = null;
			}
			String tagValue = (String) data.get("tag");
			if (tagValue != null) {
				tag = tagValue;
			}

			// A non-blank tag gives every message with that tag the same id. Without a tag,
			// identity "5", type "a" (hash 97) and body "" (hash 0) give 5*31+97+0 = 252. A
			// non-numeric identity counts as 0, and the sum wraps on int overflow.
			int id;
			if (!TextUtils.isBlank(tag)) {
				id = tag.hashCode();
			} else {
				String identity = (String) data.get("identity");
				Integer parsed;
				int identityValue;
				if (identity != null && (parsed = Strings.toIntOrNull(identity)) != null) {
					identityValue = parsed;
				} else {
					identityValue = 0;
				}
				String type = (String) data.get("type");
				id = identityValue * 31 + (type != null ? type.hashCode() : 0) + body.hashCode();
			}

			Context applicationContext = this.getApplicationContext();
			PushNotifications.notify(applicationContext, id, title, body, path);
			// Only non-topic messages start a SyncJob, and those passed the logged-in check above.
			if (!isTopic) {
				Scopes.launch(AppState.appScope, null, null, new SyncJob(2, null, (byte) 2), 3);
			}
		}
	}

	// Registers the token right away when logged in, otherwise keeps it for later
	@Override
	public final void onNewToken(String token) {
		if (AppState.isLoggedIn()) {
			PushNotifications.registerToken(token);
			return;
		}
		SharedPreferences prefs = AppState.storage().prefs;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_token", token);
		editor.apply();
	}

	// Registers the token right away when logged in, otherwise keeps it for later
	@Override
	public final void e(String token) {
		if (AppState.isLoggedIn()) {
			PushNotifications.registerToken(token);
			return;
		}
		SharedPreferences prefs = AppState.storage().prefs;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_token", token);
		editor.apply();
	}
}
