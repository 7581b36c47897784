// Stands in for a kotlin Lazy holder (kind only).
package unnamed;

public final class LazyValue {
    public final byte kind;

    public LazyValue(byte kind) { this.kind = kind; }
}
