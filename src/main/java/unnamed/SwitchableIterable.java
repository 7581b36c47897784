/*
 * A Sequence over one of two sources: kind 0 returns the stored Iterator itself, so it is consumed
 * by the first pass, and any other kind wraps the CharSequence in a new CharIterator on each call.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SwitchableIterable implements Sequence {
   public final Object source;
   public final byte kind;

   public SwitchableIterable(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return (Iterator)this.source;
         default:
            return new CharIterator((CharSequence)this.source);
      }
   }
}
