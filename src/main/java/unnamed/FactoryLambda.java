package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** 24: the default of a composition local that must be provided; 25: a remembered "dismissed" flag. */
public final class FactoryLambda implements Action {
    public final byte variant;

    public FactoryLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant == 24) throw new IllegalStateException("CompositionLocal not provided");
        return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }
}
