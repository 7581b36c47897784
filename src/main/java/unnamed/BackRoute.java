/*
 * A Route with no fields; navigation code uses its INSTANCE.
 */
package unnamed;

public final class BackRoute implements Route {
    public static final BackRoute INSTANCE = new BackRoute();
}
