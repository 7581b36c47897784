package unnamed;

/** The update download state: idle, downloading (percent), waiting for install permission, done, failed. */
public abstract class DownloadStatus {}
