package unnamed;

/** PENDING: downloaded, waiting until the app may request package installs. */
public final class InstallState {
    public static final StatusPermission PENDING = StatusPermission.INSTANCE;
}
