// Stands in for a placement lambda that places the child at the origin.
package unnamed;

public final class PlacementBlock {
    public final PlacedChild child;
    public final byte variant;

    public PlacementBlock(PlacedChild child, byte variant) { this.child = child; this.variant = variant; }
}
