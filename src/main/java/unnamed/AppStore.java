package unnamed;

/** AppState under the name the screens use. */
public final class AppStore extends AppState {
    public static final AppStore INSTANCE = new AppStore();
    public static final LiveValue appConfigState = configState;

    public static Storage prefs() {
        return storage();
    }
}
