// Stands in for a layout state holder (opaque).
package unnamed;

public class LayoutState {
}
