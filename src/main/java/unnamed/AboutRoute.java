/*
 * A Route with no fields; navigation code uses its INSTANCE.
 */
package unnamed;

public final class AboutRoute implements Route {
    public static final AboutRoute INSTANCE = new AboutRoute();
}
