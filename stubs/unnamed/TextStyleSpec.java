// Stands in for Compose's TextStyle (opaque here).
package unnamed;

public class TextStyleSpec {
}
