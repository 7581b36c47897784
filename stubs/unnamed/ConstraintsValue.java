// Stands in for Compose's Constraints value class: max width in the high 32 bits, max height in the low 32.
package unnamed;

public final class ConstraintsValue {
    public final long packed;

    public ConstraintsValue(long packed) { this.packed = packed; }
}
