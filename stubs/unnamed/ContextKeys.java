// Stands in for the keys of Job and DataStore's updating-data element.
package unnamed;

public final class ContextKeys {
    public static final ContextKey job = new ContextKey() {};
    public static final ContextKey updatingDataStore = new ContextKey() {};
}
