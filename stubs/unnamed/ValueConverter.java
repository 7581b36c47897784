// Stands in for a Room entity adapter (kind only).
package unnamed;

public final class ValueConverter {
    public final byte kind;

    public ValueConverter(byte kind) { this.kind = kind; }
}
