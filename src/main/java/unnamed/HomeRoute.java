/*
 * A single shared home route, sent by RouteScreens.open for "home".
 */
package unnamed;

public final class HomeRoute implements Route {
    public static final HomeRoute INSTANCE = new HomeRoute();
}
