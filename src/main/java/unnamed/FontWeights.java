package unnamed;

/** Stands in for the Compose renderer's FontWeight and its constants. */
public record FontWeights(int weight) {
    public static final FontWeights normal = new FontWeights(400);
    public static final FontWeights medium = new FontWeights(500);
    public static final FontWeights semiBold = new FontWeights(600);
}
