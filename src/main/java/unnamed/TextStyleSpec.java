package unnamed;

/** Stands in for the Compose renderer's TextStyle (size in sp, weight). */
public record TextStyleSpec(float fontSize, FontWeights fontWeight) {
}
