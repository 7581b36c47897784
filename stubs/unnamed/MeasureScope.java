// Stands in for Compose's Density / MeasureScope: dp to whole pixels.
package unnamed;

public interface MeasureScope {
    int roundToPx(float dp);
}
