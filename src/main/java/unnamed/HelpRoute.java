/*
 * A Route with no fields; navigation code uses its INSTANCE.
 */
package unnamed;

public final class HelpRoute implements Route {
    public static final HelpRoute INSTANCE = new HelpRoute();
}
