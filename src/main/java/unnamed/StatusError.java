/*
 * Singleton status that Updater posts when the download throws any exception.
 */
package unnamed;

public final class StatusError extends DownloadStatus {
    public static final StatusError INSTANCE = new StatusError();
}
