// Stands in for kotlin Function1 under the code's name.
package unnamed;

public interface UnaryFunction {
    Object invoke(Object arg);
}
