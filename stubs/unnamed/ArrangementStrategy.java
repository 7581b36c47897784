// Stands in for Arrangement.Horizontal / Vertical.
package unnamed;

/**
 * Unlike Compose, merges both arrangement interfaces.
 */
public interface ArrangementStrategy {
    void arrangeWithLayoutDirection(MeasureScope scope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    void arrange(MeasureScope scope, int totalSize, int[] sizes, int[] outPositions);
}
