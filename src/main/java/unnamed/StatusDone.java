/*
 * Singleton status: the download finished and package installs are allowed.
 */
package unnamed;

public final class StatusDone extends DownloadStatus {
    public static final StatusDone INSTANCE = new StatusDone();
}
