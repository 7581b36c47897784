// Stands in for Compose's MutableState read and written as functions (the form states the account actions use).
package unnamed;

public interface ObservableState extends ReadableState {
    void setValue(Object value);
}
