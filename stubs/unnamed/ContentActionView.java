// Stands in for the empty alignment-lines map a layout reports.
package unnamed;

public final class ContentActionView {
    public static final ContentActionView template = new ContentActionView();
}
