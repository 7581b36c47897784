package unnamed;

/** The app's foreground listener: each time the app comes to the foreground the server config is fetched again. */
public final class AppEvents implements Runnable {
    public static final AppEvents LISTENER = new AppEvents();

    @Override
    public void run() {
        AppState.storage().refresh();
    }
}
