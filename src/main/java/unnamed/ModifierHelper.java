/*
 * Holds a static local default, plus a helper that appends an OffsetModifier only when an offset
 * source is given and otherwise returns the modifier unchanged.
 */
package unnamed;

public abstract class ModifierHelper {

    public static final StaticLocal defaultSpec = new StaticLocal(new LocalDefaults((byte) 22), (byte) 0);

    public static final Modifier applyOptional(Modifier modifier, LayoutState state, OffsetSource offset) {
        return offset == null ? modifier : modifier.then(new OffsetModifier(state, offset));
    }
}
