package unnamed;

/** Stands in for the Compose renderer's shape constants: CircleShape, RectangleShape and RoundedCornerShape(dp). */
public final class DimenTokens {
    public static final RoundedShape circle = of(Float.POSITIVE_INFINITY);
    public static final RoundedShape rect = of(0f);

    public static RoundedShape of(float dp) {
        DpValue corner = new DpValue(dp);
        return new RoundedShape(corner, corner, corner, corner);
    }
}
