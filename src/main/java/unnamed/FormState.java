package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

/** A form field's value: the MutableState the widgets bind to and the ObservableState AccountActionCoroutine reads. */
public final class FormState implements MutableState, ObservableState {
    private final MutableState state;

    public FormState(Object value) { state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }

    public Object getValue() { return state.getValue(); }

    public void setValue(Object value) { state.setValue(value); }

    public Object component1() { return state.component1(); }

    public Function1 component2() { return state.component2(); }
}
