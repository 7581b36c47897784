package unnamed;

/** A screen the app's navigator (EventChannel) can show; RouteNavigator refuses the others. */
public interface Route {
}
