package unnamed;

/** The delegate a StateHolderWrapper holds. */
public interface HolderSource {
}
