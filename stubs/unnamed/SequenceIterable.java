// Stands in for kotlin.sequences' one-shot sequence over an iterator.
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class SequenceIterable implements Sequence {
    public final Iterator source;

    public SequenceIterable(Iterator source) { this.source = source; }

    public Iterator iterator() { return source; }
}
