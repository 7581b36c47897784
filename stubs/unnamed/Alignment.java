// Stands in for Compose's Alignment.Horizontal, an opaque value here.
package unnamed;

public class Alignment {
}
