// Stands in for androidx.work.Worker: the synchronous worker base class that WorkManager creates by class and runs.
package androidx.work;

import android.content.Context;

import unnamed.WorkResult;

public abstract class Worker {
    private final Context applicationContext;

    public Worker(Context context, WorkerParameters params) {
        applicationContext = context;
    }

    public final Context getApplicationContext() {
        return applicationContext;
    }

    public abstract WorkResult doWork();
}
