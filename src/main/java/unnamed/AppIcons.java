package unnamed;

public final class AppIcons {
    public static Object notifications() {
        return "notifications";
    }
}
