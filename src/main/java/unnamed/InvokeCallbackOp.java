/*
 * A shared Op whose apply treats argument 0 as a Function1 and calls it with argument 1 cast to
 * OpTarget.
 */
package unnamed;

public final class InvokeCallbackOp extends Op {
   public static final InvokeCallbackOp INSTANCE = new InvokeCallbackOp(0, 2, 1);


   @Override
   public final void apply(OperationContext context, WriteBuffer writeBuffer, Slots slotTable, ChangeReader reader, Listener listener) {
      ((Function1)context.argAt(0)).invoke((OpTarget)context.argAt(1));
   }

   public InvokeCallbackOp(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }
}
