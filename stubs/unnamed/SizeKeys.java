// Stands in for the image library's extras key of the memory-cache size.
package unnamed;

public final class SizeKeys {
    public static final SizeKeys SIZE = new SizeKeys();
}
