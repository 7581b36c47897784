// Stands in for AndroidCompositionLocals: LocalContext, provided by ComposeView with its Context.
package unnamed;

public final class Locals {
    public static final StaticLocal LocalContext = new StaticLocal(null, (byte) 1);
}
