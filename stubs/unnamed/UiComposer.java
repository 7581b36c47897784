// Stands in for the Compose runtime's Composer: remembered slots per group-key path, a provider stack and the Views being built.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public class UiComposer {
    static final class Frame {
        final String path;
        int pos;
        final HashMap<Integer, Integer> keys = new HashMap<>();
        Frame(String path) { this.path = path; }
    }

    final HashMap<String, Object> slots = new HashMap<>();
    final HashSet<String> used = new HashSet<>();
    final ArrayList<Frame> frames = new ArrayList<>();
    final ArrayList<ProvidedValue> locals = new ArrayList<>();
    final ArrayList<ViewGroup> views = new ArrayList<>();
    ComposeView root;
    String last;

    void begin(ComposeView view) {
        root = view;
        frames.clear(); used.clear(); locals.clear(); views.clear();
        frames.add(new Frame(""));
        views.add(view);
        locals.add(Locals.LocalContext.provides(view.getContext()));
    }

    void end() {
        slots.entrySet().removeIf(e -> {
            if (used.contains(e.getKey())) return false;
            // Only Job slots are cancelled when dropped; Compose instead calls onForgotten on any
            // RememberObserver that leaves the composition.
            if (e.getValue() instanceof Job) ((Job) e.getValue()).cancel((CancellationException) null);
            return true;
        });
    }

    void startGroup(int key) {
        Frame p = frames.get(frames.size() - 1);
        frames.add(new Frame(p.path + "/" + key + ":" + p.keys.merge(key, 1, Integer::sum)));
    }

    void endGroup() { if (frames.size() > 1) frames.remove(frames.size() - 1); }

    public Object rememberedValue() {
        Frame f = frames.get(frames.size() - 1);
        last = f.path + "#" + f.pos++;
        used.add(last);
        return slots.containsKey(last) ? slots.get(last) : Composition.EMPTY;
    }

    public void updateRememberedValue(Object v) { slots.put(last, v); }

    public boolean changed(Object v) {
        Object old = rememberedValue();
        if (old != Composition.EMPTY && Objects.equals(old, v)) return false;
        updateRememberedValue(v);
        return true;
    }

    /**
     * Always true, so no call is skipped; Compose's Composer lets groups with unchanged inputs
     * skip.
     */
    public boolean shouldRender(int force, boolean changed) { return true; }

    /**
     * Empty body, unlike Composer.skipToGroupEnd, which jumps past the group's recorded content.
     */
    public void skipToGroupEnd() {}

    public Object consume(Object local) {
        for (int i = locals.size() - 1; i >= 0; i--) if (locals.get(i).local == local) return locals.get(i).value;
        return ((StaticLocal) local).defaultValue();
    }

    public void emit(View v) { views.get(views.size() - 1).addView(v); }

    public void emit(View v, Modifier m) {
        emit(v);
        if (m != null) m.applyTo(v);
    }

    public void push(ViewGroup g) {
        if (g.getParent() == null) emit(g);
        views.add(g);
    }

    public void pop() { views.remove(views.size() - 1); }

    public Context context() { return root.getContext(); }

    public CoroutineScope scope() { return root.scope(); }
}
