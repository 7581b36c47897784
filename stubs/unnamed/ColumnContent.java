// Stands in for Compose's ColumnScope receiver.
package unnamed;

public final class ColumnContent {
    public static final ColumnContent INSTANCE = new ColumnContent();
}
