// Stands in for kotlinx.coroutines' MutableStateFlow(v) factory.
package unnamed;

public final class Flows {
    public static LiveValue stateIn(Object v) { return new LiveValue(v); }
}
