// Stands in for ComposableLambdaImpl: a keyed group around the wrapped Function2 / Function3 block.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function2, Function3 {
    public final int key;
    public final Object block;

    /**
     * tracked is ignored and no recompose scope is recorded, unlike Compose's
     * ComposableLambdaImpl.
     */
    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((UiComposer) composer).startGroup(key);
        Object r = ((Function2) block).invoke(composer, changed);
        ((UiComposer) composer).endGroup();
        return r;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        ((UiComposer) composer).startGroup(key);
        Object r = ((Function3) block).invoke(receiver, composer, changed);
        ((UiComposer) composer).endGroup();
        return r;
    }
}
