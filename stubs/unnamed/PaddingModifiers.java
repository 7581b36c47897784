// Stands in for Modifier.padding(horizontal, vertical) with its defaults mask.
package unnamed;

public final class PaddingModifiers {
    public static Modifier paddingSymmetric(Modifier m, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0 : horizontal, v = (mask & 2) != 0 ? 0 : vertical;
        return m.with("pad", new float[]{h, v, h, v});
    }
}
