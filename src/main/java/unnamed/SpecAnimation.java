package unnamed;

/**
 * Stands in for the Compose renderer's ripple node (Material DelegatingThemeAwareRippleNode): it
 * keeps what the ripple would show. Nothing is drawn in this stand-in.
 */
public final class SpecAnimation extends ModifierNode {
    public final Callback interactionSource;
    public final boolean bounded;
    public final float radius;
    public final Function0 color;
    public final RoundedShape focusRingShape;
    public final boolean pressIndication;
    public final boolean focusIndication;
    public final boolean hoverIndication;
    public final boolean dragIndication;

    public SpecAnimation(Callback interactionSource, boolean bounded, float radius, Function0 color, RoundedShape focusRingShape, boolean pressIndication, boolean focusIndication, boolean hoverIndication, boolean dragIndication) {
        this.interactionSource = interactionSource;
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
        this.focusRingShape = focusRingShape;
        this.pressIndication = pressIndication;
        this.focusIndication = focusIndication;
        this.hoverIndication = hoverIndication;
        this.dragIndication = dragIndication;
    }
}
