// Stands in for a flow emitter block; in RangeTracker, an input event's sample (key = packed position, value = time).
package unnamed;

import java.util.Collections;
import java.util.List;

public class Block {
    public final long key;
    public final long value;
    public final List<Block> history;

    public Block(long key, long value, List<Block> history) { this.key = key; this.value = value; this.history = history; }

    public Block() { this(0L, 0L, Collections.emptyList()); }

    public List<Block> samples() { return history; }
}
