// Stands in for a slot's configuration (its optional weight spec).
package unnamed;

public class SlotConfig {
    public FloatHolder spec;
}
