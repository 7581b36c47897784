package unnamed;

import org.json.JSONObject;

/** The config's update offer; threshold is the offered version code (compared with "upd_dismissed"). */
public final class UpdateInfo {
    public final int minCode, threshold;
    public final String latestName, message, url;
    public final boolean enabled, forced;

    public UpdateInfo(int latestCode, String latestName, int minCode, boolean hasUpdate, boolean forceUpdate, String message, String url) {
        this.threshold = latestCode;
        this.latestName = latestName;
        this.minCode = minCode;
        this.enabled = hasUpdate;
        this.forced = forceUpdate;
        this.message = message;
        this.url = url;
    }

    /** Reads saved update info the way the config reads its "update" object. */
    public static UpdateInfo fromJson(JSONObject update) throws Exception {
        return new AppConfig(new JSONObject().put("update", update)).update;
    }
}
