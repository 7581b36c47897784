// Stands in for Compose's updateChangedFlags: keeps the bits that carry over to a re-call.
package unnamed;

public final class ChangedFlags {
    public static int update(int flags) { return flags; }
}
