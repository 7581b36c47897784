// Stands in for ScopeUpdateScope: the restart block of a composable (the stand-in re-runs from the root instead).
package unnamed;

import kotlin.jvm.functions.Function2;

public class RecomposeScope {
    public Function2 block;
}
