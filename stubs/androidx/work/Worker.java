// Stands in for androidx.work.Worker: the synchronous worker base class that WorkManager creates by class and runs.
package androidx.work;

import android.content.Context;

import unnamed.WorkResult;

public abstract class Worker {
    public final Context a;

    public Worker(Context context, WorkerParameters params) {
        a = context;
    }

    public abstract WorkResult a();
}
