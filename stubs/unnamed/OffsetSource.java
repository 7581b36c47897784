// Stands in for an offset provider (opaque).
package unnamed;

public interface OffsetSource {
}
