package unnamed;

/** Stands in for the Compose renderer's AnimationSpec (a tween of this length); animations jump to their target. */
public record StyleProvider(int durationMillis) {
}
