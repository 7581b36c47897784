// Stands in for the Compose runtime's Composer with its group calls; every body runs (shouldRender is always true).
package unnamed;

public class Composer extends UiComposer {
    public void startRestartGroup(int key) { startGroup(key); }

    public RecomposeScope endRestartGroup() {
        endGroup();
        return null;
    }

    public void startReplaceableGroup(int key) { startGroup(key); }

    public void endReplaceableGroup(boolean unused) { endGroup(); }

    public boolean changedValue(Object v) { return changed(v); }

    public boolean changedObject(Object v) { return changed(v); }
}
