// Stands in for a layout's rulers lambda (variant only).
package unnamed;

public final class RulerBlock {
    public final byte variant;

    public RulerBlock(byte variant) { this.variant = variant; }
}
