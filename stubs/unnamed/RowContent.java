// Stands in for Compose's RowScope receiver.
package unnamed;

public final class RowContent {
    public static final RowContent INSTANCE = new RowContent();
}
