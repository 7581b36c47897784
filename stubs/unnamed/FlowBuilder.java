// Stands in for mutableStateOf and kotlin Intrinsics (areEqual, throwUninitializedPropertyAccessException).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FlowBuilder {
    public static MutableState stateOf(boolean v) {
        return SnapshotStateKt.mutableStateOf(v, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }

    public static void throwUninitialized(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
