// Stands in for ActivityResultContracts.RequestPermission (kind 0).
package unnamed;

public final class DerivedConfig {
    public final byte kind;

    public DerivedConfig(byte kind) { this.kind = kind; }
}
