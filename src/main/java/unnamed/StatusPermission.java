/*
 * Singleton status: the download finished but package installs are not yet allowed.
 */
package unnamed;

public final class StatusPermission extends DownloadStatus {
    public static final StatusPermission INSTANCE = new StatusPermission();
}
