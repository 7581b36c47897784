// Stands in for RoundedCornerShape(dp): the corner radius.
package unnamed;

public final class Shapes {
    public static Object roundedCorners(float dp) { return dp; }
}
