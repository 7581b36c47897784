// Stands in for Compose's State read as a function: the form states the account actions read.
package unnamed;

public interface ReadableState {
    Object getValue();
}
