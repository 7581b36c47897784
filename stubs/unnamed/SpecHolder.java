// Stands in for a CompositionLocal built from a default factory (same as StaticLocal).
package unnamed;

public class SpecHolder extends StaticLocal {
    public SpecHolder(Object defaults, byte kind) { super(defaults, kind); }
}
