/*
 * Idle download status; it is not final, so UpdateIdle can extend it.
 */
package unnamed;

public class StatusIdle extends DownloadStatus {}
