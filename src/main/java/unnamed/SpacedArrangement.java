/*
 * Places items one after another with a fixed dp gap and writes each start offset into
 * outPositions. When reverse is set and the direction is right-to-left, items are placed from the
 * end towards the start. Otherwise they are placed from the start, and an alignment, when present,
 * shifts all of them by the leftover space.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SpacedArrangement implements SpacingProvider, ArrangementStrategy {
   public final float spacingDp;
   public final boolean reverse;
   public final Alignment alignment;
   public final float spacing;

   public SpacedArrangement(float spacingDp, boolean reverse, Alignment alignment) {
      this.spacingDp = spacingDp;
      this.reverse = reverse;
      this.alignment = alignment;
      this.spacing = spacingDp;
   }

   @Override
   public final float getSpacing() {
      return this.spacing;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SpacedArrangement) {
            SpacedArrangement that = (SpacedArrangement)other;
            // spacingDp is compared with FloatUtils.approxEquals, while hashCode uses the exact
            // bits of the float.
            if (FloatUtils.approxEquals(this.spacingDp, that.spacingDp) && this.reverse == that.reverse && Intrinsics.areEqual(this.alignment, that.alignment)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int combined = HashUtils.combine(Float.hashCode(this.spacingDp) * 31, 31, this.reverse);
      Alignment alignment = this.alignment;
      return combined + (alignment == null ? 0 : alignment.hashCode());
   }

   @Override
   public final void arrangeWithLayoutDirection(MeasureScope scope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
      // Empty sizes leave outPositions untouched.
      if (sizes.length != 0) {
         int spacePx = scope.roundToPx(this.spacingDp);
         int index = 0;
         int sign;
         if (this.reverse && layoutDirection == LayoutDirection.Rtl) {
            sign = 1;
         } else {
            sign = 0;
         }

         int remaining;
         if (sign != 0) {
            int length = sizes.length;
            int sizeIndex = 0;
            int lastSpace = 0;
            int outIndex = 0;
            while (sizeIndex < length) {
               // Example: totalSize 100, sizes [20,30] and a 10px gap give positions 80 and then
               // 40, each gap capped by the room left, so 40px stay free at the start.
               lastSpace = Math.min(spacePx, outPositions[outIndex] = Math.max(0, totalSize - sizes[sizeIndex]));
               totalSize = outPositions[outIndex] - lastSpace;
               sizeIndex++;
               outIndex++;
            }

            remaining = totalSize + lastSpace;
         } else {
            int occupied = 0;
            int lastSpace = 0;
            int outIndex = 0;
            for (int size : sizes) {
               // Each position is capped at totalSize minus the item's size and each gap at the
               // room left after the item, so overflowing items pile at the end; total 100, sizes
               // [20,30] and a 10px gap give [0,30] and leave 40px free.
               lastSpace = Math.min(spacePx, totalSize - (outPositions[outIndex] = Math.min(occupied, totalSize - size)) - size);
               occupied = outPositions[outIndex] + size + lastSpace;
               outIndex++;
            }

            remaining = totalSize - (occupied - lastSpace);
         }

         // With an alignment set, the leftover space shifts every position.
         if (this.alignment != null && remaining > 0) {
            // Ltr gives an offset of 0 and Rtl gives the whole remainder; the reverse case
            // subtracts it again, so with 40 left over forward Rtl shifts [0,30] to [40,70].
            int offset = Math.round((1.0F + (layoutDirection == LayoutDirection.Ltr ? -1.0F : 1.0F)) * (remaining / 2.0F));
            if (sign != 0) {
               offset -= remaining;
            }

            if (offset != 0) {
               int length = outPositions.length;
               for (; index < length; index++) {
                  outPositions[index] += offset;
               }
            }
         }
      }

   }

   @Override
   public final void arrange(MeasureScope scope, int totalSize, int[] sizes, int[] outPositions) {
      // Always passing Ltr means the reverse branch, which needs Rtl, never runs through this
      // entry point.
      this.arrangeWithLayoutDirection(scope, totalSize, sizes, LayoutDirection.Ltr, outPositions);
   }

   @Override
   public final String toString() {
      // The prefix is empty when reverse is set and "Absolute" otherwise.
      String modeName = this.reverse ? "" : "Absolute";
      String spaceName = FloatUtils.formatFloat(this.spacingDp);
      return modeName + "Arrangement#spacedAligned(" + spaceName + ", " + this.alignment + ")";
   }
}
