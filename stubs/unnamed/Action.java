// Stands in for kotlin Function0 under the code's name.
package unnamed;

public interface Action {
    Object invoke();
}
