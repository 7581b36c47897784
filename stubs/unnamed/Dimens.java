// Stands in for the divider's default dimensions (dp).
package unnamed;

public final class Dimens {
    public static final float dividerPadding = 8f;
    public static final float dividerThickness = 1f;
}
