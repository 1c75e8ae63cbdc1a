/*
 * A callback over a SelectionHolder whose result depends on mode. Mode 0 returns the holder
 * untouched. Any other value sets the active flag, captured state and all four flags to false,
 * restores tint, both scales and offset, zeroes timestamp, empties the sample cache and returns
 * Unit.
 */
package unnamed;

import java.util.Arrays;

public final class ResetStateAction extends Lambda implements Function0 {
   public final int mode;
   public final SelectionHolder state;


   public ResetStateAction(SelectionHolder state, int mode) {
      super(0);
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      SelectionHolder state = this.state;
      Object result = state;
      switch(mode) {
      case 0:
         break;
      default:
         MutableValue active = state.active;
         Boolean off = Boolean.FALSE;
         active.setValue(off);
         state.setCaptured(false);
         SelectionState flags = state.flags;
         ((MutableValue)flags.first).setValue(off);
         ((MutableValue)flags.second).setValue(off);
         ((MutableValue)flags.third).setValue(off);
         ((MutableValue)flags.fourth).setValue(off);
         state.tint = Color.unspecified;
         state.scaleX = 1.0F;
         state.scaleY = 1.0F;
         // The tracker may be null; in that case the cache step is skipped and the other fields
         // are still reset.
         SelectionCache cache = state.tracker;
         if(cache != null) {
            Sample[] samples = cache.samples;
            Arrays.fill(samples, 0, samples.length, null);
            cache.index = 0;
         }

         state.offset = PositionDefaults.origin;
         state.timestamp = 0L;
         result = Unit.INSTANCE;
         break;
      }

      return result;
   }
}
