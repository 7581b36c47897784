// Stands in for Dp equality and Dp.toString.
package unnamed;

public final class FloatUtils {
    public static boolean approxEquals(float a, float b) { return Float.compare(a, b) == 0; }

    public static String formatFloat(float f) { return f + ".dp"; }
}
