// Stands in for rememberSaveable: the init value, remembered in the composition.
package unnamed;

public final class RememberStates {
    public static Object rememberFromArray(Object[] inputs, Action init, Composer c, int changed) {
        Object v = c.rememberedValue();
        if (v == Composition.EMPTY) {
            v = init.invoke();
            c.updateRememberedValue(v);
        }
        return v;
    }
}
