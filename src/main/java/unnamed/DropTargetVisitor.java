/*
 * A visitor invoked once per visited element in a traversal, with its mode fixed by the
 * constructor. In mode 0 it offers the drag event to each active DropTargetNode, stores what
 * onStart returns in selfRef, and sets the shared flag once any node accepts. In mode 1 it
 * inspects DropEvents.
 */
package unnamed;

public final class DropTargetVisitor implements Function1 {
   public final int mode;
   public final BoundsFlag state;
   public final PreferenceStore event;


   public DropTargetVisitor(PreferenceStore event, DropTargetNode node, BoundsFlag state) {
      this.mode = 0;
      this.state = state;
      this.event = event;
   }

   @Override
   public final Object invoke(Object visited) {
      TraversalResult result = TraversalResult.ContinueTraversal;
      BoundsFlag state = this.state;
      if(this.mode != 0) {
         // A cancelled event clears state.value and stops the traversal.
         if(((DropEvent)visited).cancelled) {
            state.value = false;
            result = TraversalResult.CancelTraversal;
         }

         return result;
      } else {
         DropTargetNode node = (DropTargetNode)visited;
         // An inactive node is passed over together with its whole subtree.
         if(!node.active) {
            result = TraversalResult.SkipSubtreeAndContinueTraversal;
         } else {
            if(node.selfRef != null) {
               StateChecks.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
            }

            // The node's start callback decides whether it takes part in this session.
            node.selfRef = node.onStart.invoke(this.event);
            // The OR keeps the flag true once it is set, so one accepting node among many is
            // enough.
            state.value = state.value || node.selfRef != null;
         }

         return result;
      }
   }

   public DropTargetVisitor(BoundsFlag state) {
      this.mode = 1;
      this.state = state;
      this.event = null;
   }
}
