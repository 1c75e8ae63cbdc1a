package unnamed;

/**
 * Stands in for the Compose renderer's Color: a boxed packed colour (an sRGB ARGB in the high 32
 * bits, as Compose packs it) and the colour helpers.
 */
public final class Color {
    public static final long transparent = 0L;
    public static final long unspecified = 16L;
    public static final long black = fromArgb(0xFF000000L);
    public static final long white = fromArgb(0xFFFFFFFFL);

    public final long value;

    public Color(long value) {
        this.value = value;
    }

    /** Color(0xAARRGGBB). */
    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        long alphaBits = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return fromArgb(((color >>> 32) & 0x00FFFFFFL) | alphaBits << 24);
    }

    /** `color` unless it is unspecified, else `fallback` (Color.takeOrElse). */
    static long or(long color, long fallback) {
        return color != unspecified ? color : fallback;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return String.format("Color(#%08X)", value >>> 32);
    }
}
