// Stands in for a lazy list interval's content.
package unnamed;

public interface ItemSource {
}
