// Stands in for Modifier.padding(start, top, end, bottom) with its defaults mask, and padding(all).
package unnamed;

public final class ModifierChain {
    public static Modifier withPadding(Modifier m, float start, float top, float end, float bottom, int mask) {
        return m.with("pad", new float[]{(mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end, (mask & 8) != 0 ? 0 : bottom});
    }

    public static Modifier withWidth(Modifier m, float all) { return m.with("pad", new float[]{all, all, all, all}); }
}
