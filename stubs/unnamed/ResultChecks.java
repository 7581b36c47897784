// Stands in for kotlin Result.throwOnFailure on a raw result value.
package unnamed;

public final class ResultChecks {
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
