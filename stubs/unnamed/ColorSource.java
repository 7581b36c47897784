// Stands in for the receiver that carries a divider's colour.
package unnamed;

public final class ColorSource {
    public final long color;

    public ColorSource(long color) { this.color = color; }
}
