// Stands in for collectAsState: a LiveValue's own snapshot state, so the composition follows it.
package unnamed;

import androidx.compose.runtime.MutableState;

public abstract class StateUtils {
    public static MutableState collectAsState(Object flow, UiComposer c) {
        return ((LiveValue) flow).state;
    }
}
