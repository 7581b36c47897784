/*
 * A context element that marks an update on one data store as in progress. It links to the element
 * of any enclosing update, so nested updates form a chain. updateData walks that chain and reports
 * an illegal state through Failures.illegalState when the same store instance appears in any link.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DataStoreContext implements ContextElement {
    public final DataStoreContext parent;
    public final DataStoreImpl dataStore;

    public DataStoreContext(DataStoreContext parent, DataStoreImpl dataStore) {
        this.parent = parent;
        this.dataStore = dataStore;
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        return CommonUtils.minusKeyOf(this, key);
    }

    public final void updateData(DataStoreImpl dataStore) {
        // The comparison is by identity. With a chain of store B over a parent holding store A, a
        // call for A recurses to the parent and fails there, while a call for C reaches a null
        // parent and returns.
        if (this.dataStore != dataStore) {
            if (this.parent != null) {
                this.parent.updateData(dataStore);
            }
            return;
        }
        Failures.illegalState("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    @Override
    public final ContextKey getKey() {
        return ContextKeys.updatingDataStore;
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return CommonUtils.plusContext(this, context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return CommonUtils.getElementOf(this, key);
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // A single element, so the operation runs exactly once with the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

}
