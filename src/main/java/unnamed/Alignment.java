package unnamed;

/** Stands in for the Compose renderer's Alignment constants (horizontal, vertical and 2D). */
public record Alignment(String name) {
    public static final Alignment start = new Alignment("Start");
    public static final Alignment centerHorizontally = new Alignment("CenterHorizontally");
    public static final Alignment top = new Alignment("Top");
    public static final Alignment centerVertically = new Alignment("CenterVertically");
    public static final Alignment topStart = new Alignment("TopStart");
}
