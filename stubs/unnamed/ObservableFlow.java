// Stands in for kotlinx.coroutines' StateFlow: a readable current value.
package unnamed;

public interface ObservableFlow {
    Object getValue();
}
