// Stands in for Compose's BoxScope receiver.
package unnamed;

public final class BoxContent {
    public static final BoxContent INSTANCE = new BoxContent();
}
