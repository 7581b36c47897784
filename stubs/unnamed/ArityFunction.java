// Stands in for kotlin.jvm.internal.Lambda (a function object with its arity).
package unnamed;

public abstract class ArityFunction extends kotlin.jvm.internal.Lambda {
    public ArityFunction(int arity) { super(arity); }
}
