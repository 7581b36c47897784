/*
 * Holds a one-hour interval and a prefixed log tag.
 */
package unnamed;

public abstract class UnfinishedWorkConfig {

    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    public static final int INTERVAL_MILLIS = 60 * 60 * 1000;

    public static final String TAG = WorkLogger.tagWithPrefix("UnfinishedWorkListener");
}
