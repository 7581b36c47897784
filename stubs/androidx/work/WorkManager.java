// Stands in for androidx.work.WorkManager: unique periodic/one-time work on a timer thread, workers created by class.
package androidx.work;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.Retry;
import unnamed.WorkResult;

public final class WorkManager {
    private static WorkManager instance;
    public final Context context;
    public final Map<String, Class<? extends Worker>> work = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "work");
        t.setDaemon(true);
        return t;
    });

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context c) {
        Context app = c.getApplicationContext();
        if (instance == null || instance.context != app) {
            if (instance != null) instance.timer.shutdownNow();
            instance = new WorkManager(app);
        }
        return instance;
    }

    /** Periodic work kept if already enqueued under that name; the first run comes one period from now. */
    public synchronized void enqueuePeriodic(String name, Class<? extends Worker> cls, long minutes) {
        if (work.put(name, cls) == null) timer.scheduleAtFixedRate(() -> run(cls), minutes, minutes, TimeUnit.MINUTES);
    }

    /** One-time work, run now on the timer thread. */
    public synchronized void enqueue(String name, Class<? extends Worker> cls) {
        work.put(name, cls);
        timer.execute(() -> run(cls));
    }

    /** The host's end of the process: drops queued work and waits for a running worker to finish. */
    public void shutdown() throws InterruptedException {
        timer.shutdownNow();
        timer.awaitTermination(30, TimeUnit.SECONDS);
    }

    /** Creates the worker by its class and calls doWork(); Retry runs it again after the 30 s backoff, a throw is a failure. */
    public WorkResult run(Class<? extends Worker> cls) {
        WorkResult result;
        try {
            result = cls.getConstructor(Context.class, WorkerParameters.class).newInstance(context, new WorkerParameters()).doWork();
        } catch (Exception e) {
            return null;
        }
        if (result instanceof Retry && !timer.isShutdown()) timer.schedule(() -> run(cls), 30, TimeUnit.SECONDS);
        return result;
    }
}
