// Stands in for a CompositionLocal: provides(v) gives a ProvidedValue; unprovided, it gives its default (factory run once).
package unnamed;

import kotlin.jvm.functions.Function0;

public class StaticLocal {
    final Object defaults;
    Object value;
    boolean made;

    public StaticLocal(Object defaults, byte kind) { this.defaults = defaults; }

    public ProvidedValue provides(Object v) { return new ProvidedValue(this, v); }

    public ProvidedValue resolve(Object v) { return provides(v); }

    Object defaultValue() {
        if (!made) {
            value = defaults instanceof Action ? ((Action) defaults).invoke() : defaults instanceof Function0 ? ((Function0) defaults).invoke() : defaults;
            made = true;
        }
        return value;
    }
}
