/*
 * An in-progress download status carrying its percent, fixed at construction.
 */
package unnamed;

public final class Downloading extends DownloadStatus {
    public final int percent;

    public Downloading(int percent) { this.percent = percent; }
}
