// Stands in for WorkManager's Logger.tagWithPrefix: "WM-" + tag, at most 23 characters.
package unnamed;

public final class WorkLogger {
    public static String tagWithPrefix(String tag) { return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag); }
}
