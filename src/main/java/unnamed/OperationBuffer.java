/*
 * Queues operations for later replay. push appends an Op and reserves room for its ints and
 * objects, growing three parallel arrays as needed. execute runs every queued Op in order through
 * an OperationContext that tracks the op, int and object positions, then clears the buffer. clear
 * resets the counters and nulls only the object slots that were used.
 */
package unnamed;

import java.util.Arrays;

public final class OperationBuffer extends CloseHelper {
   /**
    * Number of queued ops, which is also the next write index into ops.
    */
   public int size;
   public int totalLength;
   public int totalSlots;

   public Op[] ops = new Op[16];
   public int[] offsets = new int[16];
   public Object[] slots = new Object[16];

   public final void clear() {
      this.size = 0;
      this.totalLength = 0;
      // Only object slots hold references worth dropping; ops and int entries stay in place and
      // are overwritten by later pushes.
      Arrays.fill(this.slots, 0, this.totalSlots, null);
      this.totalSlots = 0;
   }

   public final void execute(WriteBuffer writeBuffer, Slots slotTable, ChangeReader reader, Listener listener) {
      if(!this.isEmpty()) {
         OperationContext context = new OperationContext(this);
         OperationBuffer buffer = context.owner;

         while(true) {
            // describe runs before apply, so the failure report below can use its info.
            Op op = buffer.ops[context.opIndex];
            OperationInfo info = op.describe(context);

            try {
               op.apply(context, writeBuffer, slotTable, reader, listener);
            } catch (Throwable e) {
               // Failure info is attached only when a listener is present, and the throwable is
               // rethrown in both cases.
               if(listener != null) {
                  Coroutines.attachDiagnostic(e, new OperationTrace(info, slotTable, listener, 10));
               }

               throw e;
            }

            int index = context.opIndex;
            int count = buffer.size;
            if(index >= count) {
               break;
            }

            Op current = buffer.ops[index];
            // Moves past the finished op's data: an op with length 2 and slotCount 1 advances the
            // indexes by 2 and 1.
            context.intIndex += current.length;
            context.objectIndex += current.slotCount;
            index++;
            context.opIndex = index;
            if(index >= count) {
               break;
            }
         }
      }

      this.clear();
   }

   public final boolean isEmpty() {
      return this.size == 0;
   }

   public final void push(Op op) {
      int count = this.size;
      Op[] currentOps = this.ops;
      int opCapacity = currentOps.length;
      int maxGrowth = 1024;
      if(count == opCapacity) {
         // Each step grows capacity by itself, capped at 1024 extra: 16 becomes 32, and 2048
         // becomes 3072.
         Op[] grown = new Op[(count > 1024 ? 1024 : count) + count];
         System.arraycopy(currentOps, 0, grown, 0, count);
         this.ops = grown;
      }

      int length = this.totalLength;
      int opLength = op.length;
      int opSlots = op.slotCount;
      int neededInts = length + opLength;
      int[] currentOffsets = this.offsets;
      int intCapacity = currentOffsets.length;
      if(neededInts > intCapacity) {
         int grownSize = (intCapacity > 1024 ? 1024 : intCapacity) + intCapacity;
         // Takes the larger of the stepped size and what this op needs, so a single large op still
         // fits.
         int[] grown = new int[grownSize >= neededInts ? grownSize : neededInts];
         PropertyHelper.copyInto(currentOffsets, grown, 0, 0, intCapacity);
         this.offsets = grown;
      }

      int neededSlots = this.totalSlots + opSlots;
      Object[] currentSlots = this.slots;
      int slotCapacity = currentSlots.length;
      if(neededSlots > slotCapacity) {
         int grownSize = (slotCapacity <= 1024 ? slotCapacity : maxGrowth) + slotCapacity;
         Object[] grown = new Object[grownSize >= neededSlots ? grownSize : neededSlots];
         System.arraycopy(currentSlots, 0, grown, 0, slotCapacity);
         this.slots = grown;
      }

      // Counters change only after every array has room.
      this.ops[this.size++] = op;
      this.totalLength += op.length;
      this.totalSlots += opSlots;
   }
}
