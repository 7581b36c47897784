// Stands in for the splash helper's start mark (elapsedRealtime at start).
package unnamed;

public final class StartTime {
    public final long time;

    public StartTime(long time) { this.time = time; }
}
