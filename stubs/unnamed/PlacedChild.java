// Stands in for Compose's Placeable (its measured size).
package unnamed;

public class PlacedChild {
    public final int width;
    public final int height;

    public PlacedChild(int width, int height) { this.width = width; this.height = height; }
}
