/*
 * Holds the screen back stack in a Compose state. send copies the list, appends a route and
 * replaces the old list; back drops the last route; current gives the top route, or home when the
 * stack is empty.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The screens' back stack, kept in a snapshot state so every change re-renders; empty means home. */
public final class EventChannel {
    /**
     * Referential equality makes each new list object count as a change, even one equal in content
     * to the old list.
     */
    public final MutableState stack = SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.referentialEqualityPolicy());

    public void send(Route route) {
        ArrayList list = new ArrayList((List) stack.getValue());
        list.add(route);
        stack.setValue(list);
    }

    public void back() {
        List list = (List) stack.getValue();
        // On an empty stack back does nothing, so home stays current.
        if (!list.isEmpty()) stack.setValue(new ArrayList(list.subList(0, list.size() - 1)));
    }

    public void clear() {
        stack.setValue(Collections.emptyList());
    }

    public Route current() {
        List list = (List) stack.getValue();
        return list.isEmpty() ? HomeRoute.INSTANCE : (Route) list.get(list.size() - 1);
    }
}
