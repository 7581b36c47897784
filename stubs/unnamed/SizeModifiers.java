// Stands in for Modifier.height(dp) and Modifier.fillMaxWidth().
package unnamed;

public final class SizeModifiers {
    public static final Modifier fillMaxWidth = ModifierRoot.INSTANCE.with("w", -1f);

    public static Modifier height(Modifier m, float dp) { return m.with("h", dp); }
}
