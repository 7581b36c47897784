/*
 * WorkManager job that, for a logged-in user, fetches "notifications", stores the unread count in
 * AppState and posts local notifications for unread items newer than the id saved under
 * "last_notified". The first run only records the highest id it sees, so items that already exist
 * never produce notifications. Later runs post at most three notifications and move the saved id
 * to the highest new id. A failed request returns Retry only when the response is marked
 * retryable; otherwise the job ends as Success.
 */
package com.sybevex.app.push;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.AppState;
import unnamed.Assertions;
import unnamed.IdComparator;
import unnamed.JsonUtils;
import unnamed.Lists;
import unnamed.LiveValue;
import unnamed.Maps;
import unnamed.Network;
import unnamed.PushNotifications;
import unnamed.Retry;
import unnamed.Success;
import unnamed.TextUtils;
import unnamed.WorkResult;

public final class PollWorker extends Worker {
	public PollWorker(Context context, WorkerParameters params) {
		super(context, params);
	}

	@Override
	public final WorkResult doWork() {
		if (!AppState.isLoggedIn()) {
			return new Success();
		}

		ApiResponse response = Network.request("GET", "notifications", Maps.EMPTY, null, true);
		JSONObject data = response.body;
		if (response.isSuccess() && data != null) {
			SharedPreferences prefs = AppState.storage().prefs;
			Iterable items = JsonUtils.toIterable(data.optJSONArray("items"));
			LiveValue unreadCount = AppState.unreadCount;
			// optInt gives 0 when "unread" is missing or not numeric.
			Integer unread = data.optInt("unread");
			unreadCount.set(null, unread);

			// 0 means no earlier run, so the first-run branch always stores at least 1.
			int last = prefs.getInt("last_notified", 0);
			if (last == 0) {
				// First run: remember the newest id without notifying
				Integer newest = null;
				Iterator iterator = items.iterator();
				if (iterator.hasNext()) {
					newest = ((JSONObject) iterator.next()).optInt("id");
					while (iterator.hasNext()) {
						Integer id = ((JSONObject) iterator.next()).optInt("id");
						if (newest.compareTo(id) < 0) {
							newest = id;
						}
					}
				}

				// Ids 4, 9 and 7 store 9. An empty list, or a highest id of 0 or below, stores 1.
				int max = Math.max(1, newest != null ? newest.intValue() : 1);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("last_notified", max);
				editor.apply();
				return new Success();
			}

			ArrayList fresh = new ArrayList();
			for (Object element : items) {
				JSONObject item = (JSONObject) element;
				// With a saved id of 9, the items (10, unread), (11, read) and (8, unread) leave
				// only 10.
				if (!item.optBoolean("read") && item.optInt("id") > last) {
					fresh.add(element);
				}
			}

			List sorted = Lists.sortedBy(fresh, new IdComparator((byte) 9));
			if (sorted.isEmpty()) {
				return new Success();
			}

			// The three notified items are the first three in IdComparator order. The saved id
			// still moves past every item in sorted, so later runs skip items beyond those three.
			for (JSONObject item : (List<JSONObject>) Lists.take(3, sorted)) {
				Context context = getApplicationContext();
				int id = item.optInt("id");
				String message = JsonUtils.optString(item, "message");
				String path = JsonUtils.optString(item, "path");
				if (TextUtils.isBlank(path)) {
					path = null;
				}

				// The item id serves as the notification id, and the title is passed as null.
				PushNotifications.notify(context, id, null, message, path);
			}

			Iterator iterator = sorted.iterator();
			if (iterator.hasNext()) {
				int maxId = ((JSONObject) iterator.next()).optInt("id");
				while (iterator.hasNext()) {
					int id = ((JSONObject) iterator.next()).optInt("id");
					if (maxId < id) {
						maxId = id;
					}
				}

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("last_notified", maxId);
				editor.apply();
				return new Success();
			}

			Assertions.fail();
			return null;
		}

		if (response.retryable) {
			return new Retry();
		}

		return new Success();
	}
}
