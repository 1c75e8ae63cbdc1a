/*
 * A Holder that only stores the HolderSource given at construction.
 */
package unnamed;

public final class StateHolderWrapper implements Holder {
   public final HolderSource delegate;


   public StateHolderWrapper(HolderSource delegate) {
      this.delegate = delegate;
   }
}
