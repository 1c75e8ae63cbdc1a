package unnamed;

/** How text is positioned when it moves (Compose TextMotion). */
public record MotionSpec(int linearity, boolean subpixelTextPositioning) {
}
