/*
 * Base class holding listeners in a copy-on-write list, so iteration works on a snapshot;
 * subclasses implement notifyChanged and may override the empty hooks.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {
   public final CopyOnWriteArrayList listeners;
   public Function0 onChanged;
   public boolean enabled;


   public ListenerRegistry(boolean enabled) {
      this.enabled = enabled;
      this.listeners = new CopyOnWriteArrayList();
   }

   public abstract void notifyChanged();

   public void onReset() {
   }

   public void onAttach(Item item) {
   }

   public void onDetach(Item item) {
   }
}
