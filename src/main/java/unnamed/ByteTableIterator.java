/*
 * Holds the state for walking an OrderedHashMap's slot arrays: nextIndex is the next slot,
 * lastIndex is the slot last returned (-1 when none), and expectedModCount is the map's modCount
 * at the last sync. readShort instead treats backing as a ByteBuffer, with expectedModCount as its
 * limit and lastIndex as its offset.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class ByteTableIterator {
   public Object backing;
   public int expectedModCount;
   public int nextIndex;
   public int lastIndex;

   public ByteTableIterator() {
      // The no-argument constructor creates the shared SmallByteBuffers instance on first use; the
      // int constructor skips this.
      if (SmallByteBuffers.instance == null) {
         SmallByteBuffers.instance = new SmallByteBuffers((byte)9);
      }

   }

   public final int readShort(int index) {
      return index < this.expectedModCount ? ((ByteBuffer)this.backing).getShort(index + this.lastIndex) : 0;
   }

   public final void checkForComodification() {
      if (((OrderedHashMap)this.backing).modCount != this.expectedModCount) {
         throw new ConcurrentModificationException();
      }
   }

   // Skips slots whose hash marks them as removed.
   public final void advanceToValid() {
      while(true) {
         int nextIndex = this.nextIndex;
         OrderedHashMap map = (OrderedHashMap)this.backing;
         if (nextIndex >= map.size || map.hashes[nextIndex] >= 0) {
            return;
         }

         this.nextIndex = nextIndex + 1;
      }
   }

   public final boolean hasNext() {
      return this.nextIndex < ((OrderedHashMap)this.backing).size;
   }

   public final void remove() {
      OrderedHashMap map = (OrderedHashMap)this.backing;
      this.checkForComodification();
      if (this.lastIndex != -1) {
         map.checkIsMutable();
         map.removeAt(this.lastIndex);
         this.lastIndex = -1;
         // Resyncing after this iterator's own removal keeps the next checkForComodification from
         // throwing.
         this.expectedModCount = map.modCount;
      } else {
         Log.log("Call next() before removing element from the iterator.");
      }
   }

   public ByteTableIterator(int unused) {
   }
}
