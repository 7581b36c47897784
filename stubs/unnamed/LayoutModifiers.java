// Stands in for Modifier.wrapContentSize(align): Views wrap their content already.
package unnamed;

public final class LayoutModifiers {
    public static final Object WRAP_CONTENT = Alignments.CENTER;

    public static Modifier withSize(Modifier m, Object alignment) { return m; }
}
