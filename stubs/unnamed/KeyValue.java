// Stands in for kotlin.Pair under a second name (same as Placeholder).
package unnamed;

public final class KeyValue extends Placeholder {
    public KeyValue(Object first, Object second) { super(first, second); }
}
