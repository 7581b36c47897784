// Stands in for androidx.work.ListenableWorker.Result.Retry.
package unnamed;

public final class Retry extends WorkResult {
}
