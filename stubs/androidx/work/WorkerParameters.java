// Stands in for androidx.work.WorkerParameters, passed through to a Worker's constructor.
package androidx.work;

public final class WorkerParameters {
}
