// Stands in for a placement lambda that places the child shifted back by the inset (1: horizontally, 0: vertically).
package unnamed;

public final class OffsetPlacement {
    public final PlacedChild child;
    public final int inset;
    public final byte horizontal;

    public OffsetPlacement(PlacedChild child, int inset, byte horizontal) { this.child = child; this.inset = inset; this.horizontal = horizontal; }
}
