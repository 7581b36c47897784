// Stands in for kotlinx Flow (untyped, as the fragments use it).
package unnamed;

public interface Flow {
}
