// Stands in for kotlin.sequences' Iterator.asSequence().
package unnamed;

import java.util.Iterator;

public final class Sequences {
    public static SequenceIterable asSequence(Iterator it) { return new SequenceIterable(it); }
}
