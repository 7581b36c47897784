// Stands in for the height-weight source SlotWeightFunction reads.
package unnamed;

public class ColumnSource {
    public final SlotConfig config = new SlotConfig();
}
