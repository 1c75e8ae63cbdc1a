package unnamed;

/** Stands in for the Compose renderer's PaddingValues (dp). */
public record Padding(float start, float top, float end, float bottom) {
}
