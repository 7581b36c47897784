// Stands in for the Compose runtime's Composer under its second set of names; every body runs (shouldSkip TRUE = run).
package unnamed;

public class Composer extends UiComposer {
    public void startRestartGroup(int key) { startGroup(key); }

    public RecomposeScope endRestartGroup() {
        endGroup();
        return null;
    }

    public void startReplaceableGroup(int key) { startGroup(key); }

    public void endReplaceableGroup(boolean unused) { endGroup(); }

    public boolean shouldSkip(int force, boolean changed) { return true; }

    public boolean changedValue(Object v) { return changed(v); }

    public boolean changedObject(Object v) { return changed(v); }
}
