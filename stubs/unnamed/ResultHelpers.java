// Stands in for kotlin Result.exceptionOrNull on a raw result value, and its failure value.
package unnamed;

public final class ResultHelpers {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    public static Object failure(Throwable e) {
        return kotlin.ResultKt.createFailure(e);
    }
}
