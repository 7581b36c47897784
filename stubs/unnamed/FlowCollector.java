// Stands in for kotlinx FlowCollector (untyped).
package unnamed;

public interface FlowCollector {
}
