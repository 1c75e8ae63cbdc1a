package unnamed;

/**
 * Makes the node that shows a component's press, focus, hover and drag indication (Compose
 * IndicationNodeFactory); equal factories make equal nodes.
 */
public interface VectorizedSpec {
    ModifierNode createAnimation(Callback interactionSource);
}
