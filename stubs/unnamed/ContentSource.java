// Stands in for the width-weight source SlotWeightFunction reads.
package unnamed;

public class ContentSource {
    public final SlotConfig config = new SlotConfig();
}
