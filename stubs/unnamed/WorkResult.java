// Stands in for androidx.work.ListenableWorker.Result (a worker's outcome).
package unnamed;

public abstract class WorkResult {
}
