// Stands in for androidx.work.ListenableWorker.Result.Success.
package unnamed;

public final class Success extends WorkResult {
}
