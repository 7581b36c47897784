// Stands in for LocalColorScheme.
package unnamed;

public final class ColorLocals {
    public static final StaticLocal palette = new StaticLocal((Action) () -> new ColorPalette(0xFF6650A4L), (byte) 0);
}
