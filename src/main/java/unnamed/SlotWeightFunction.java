/*
 * A one-argument function that maps a Slot to a boxed float weight by its ordinal, reading
 * optional FloatHolder specs from the width and height sources.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SlotWeightFunction extends ArityFunction implements Function1 {
   public final ContentSource widthSource;
   public final ColumnSource heightSource;
   public final FallbackSource fallback;

   public SlotWeightFunction(ContentSource widthSource, ColumnSource heightSource, FallbackSource fallback) {
      super(1);
      this.widthSource = widthSource;
      this.heightSource = heightSource;
      this.fallback = fallback;
   }

   @Override
   public final Object invoke(Object slot) {
      float result = 1.0F;
      // Ordinal 0 uses the width spec or 1.0, ordinal 1 is always 1.0, and ordinal 2 uses the
      // height spec or the fallback's defaultValue.
      switch (((Slot)slot).ordinal()) {
         case 0: {
            FloatHolder holder = this.widthSource.config.spec;
            if (holder != null) {
               result = holder.value;
            }

            return result;
         }
         case 1:
            return result;
         case 2: {
            FloatHolder holder = this.heightSource.config.spec;
            if (holder != null) {
               result = holder.value;
            } else {
               result = this.fallback.defaultValue;
            }

            return result;
         }
         default:
            Log.debug();
            // Any other ordinal logs and returns null, so callers receive no weight in that case.
            return null;
      }
   }
}
