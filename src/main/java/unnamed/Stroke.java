package unnamed;

/** Stands in for the Compose renderer's BorderStroke. */
public record Stroke(float width, long color) {
}
