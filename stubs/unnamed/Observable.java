// Stands in for an observable marker interface.
package unnamed;

public interface Observable {
}
