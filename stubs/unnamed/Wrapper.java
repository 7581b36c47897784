// Stands in for two library pieces joined under one name: the splash-screen helper (UI) and a push notification's (title, body) pair.
package unnamed;

import android.app.Activity;

public class Wrapper {
    public Object first;
    public Object second;
    public Activity activity;
    public StartTime startTime;

    public Wrapper(Activity activity) { this.activity = activity; }

    public void enable() {}

    public void setStartTime(StartTime startTime) { this.startTime = startTime; }

    public Wrapper(BundleParser parser) {
        first = parser.get("title");
        second = parser.get("body");
    }
}
