// Stands in for kotlinx handleCoroutineException: uncaught failures go to the thread's handler.
package unnamed;

public final class CoroutineExceptions {
    public static void handle(ContextChain context, Throwable e) {
        Thread t = Thread.currentThread();
        t.getUncaughtExceptionHandler().uncaughtException(t, e);
    }
}
