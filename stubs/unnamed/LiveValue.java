// Stands in for kotlinx.coroutines' MutableStateFlow: a value whose writes re-render the UI (a snapshot state).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public class LiveValue implements ObservableFlow {
    public final MutableState state;

    public LiveValue(Object v) {
        state = SnapshotStateKt.mutableStateOf(v, SnapshotStateKt.referentialEqualityPolicy());
    }

    public Object getValue() { return state.getValue(); }

    public void setValue(Object v) { state.setValue(v); }

    public void set(Object expect, Object v) { setValue(v); }

    public synchronized boolean compareAndSet(Object expect, Object v) {
        if (getValue() != expect) return false;
        setValue(v);
        return true;
    }
}
