/*
 * An immutable window over an item source starting at startIndex. Checks.illegalArgument is called
 * when startIndex is negative or size is below 1.
 */
package unnamed;

public final class ListWindow {
    public final int startIndex;
    public final int size;
    public final ItemSource source;

    public ListWindow(int startIndex, int size, ItemSource source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        if (startIndex < 0) {
            Checks.illegalArgument("startIndex should be >= 0");
        }
        // startIndex is checked first, and a size of 0 is rejected as well as a negative one.
        if (size > 0) {
            return;
        }
        Checks.illegalArgument("size should be > 0");
    }
}
