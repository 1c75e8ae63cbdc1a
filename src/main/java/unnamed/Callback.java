package unnamed;

/** Stands in for the Compose renderer's MutableInteractionSource of a scrollable (ModifierElement's): none is used here. */
public interface Callback {
}
