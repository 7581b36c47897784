// Stands in for a listener marker interface.
package unnamed;

public interface Listener {
}
