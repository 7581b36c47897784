// Stands in for Composer.Empty: the marker of a slot not yet written.
package unnamed;

public final class Composition {
    public static final Object EMPTY = new Object();
}
