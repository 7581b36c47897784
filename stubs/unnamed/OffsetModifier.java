// Stands in for Compose's offset modifier element (a Modifier carrying its state and source).
package unnamed;

public final class OffsetModifier extends Modifier {
    public final LayoutState state;
    public final OffsetSource source;

    public OffsetModifier(LayoutState state, OffsetSource source) { this.state = state; this.source = source; }
}
