// Stands in for the theme's ColorScheme (its primary colour).
package unnamed;

public final class ColorPalette {
    public final long primary;

    public ColorPalette(long primary) { this.primary = primary; }
}
