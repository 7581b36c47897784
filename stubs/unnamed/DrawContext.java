// Stands in for Compose's DrawScope context.
package unnamed;

public interface DrawContext {
}
