package unnamed;

/** Stands in for the Compose renderer's size modifiers (SizeKt). Nothing is measured: they are kept as data. */
public final class Sizes {
    public static final FillModifier fillMaxWidth = new FillModifier();

    public static Modifier height(Modifier modifier, float dp) {
        return modifier.then(new EffectBase("height", dp));
    }

    public static Modifier width(Modifier modifier, float dp) {
        return modifier.then(new EffectBase("width", dp));
    }

    public static Modifier size(Modifier modifier, float dp) {
        return modifier.then(new EffectBase("size", dp));
    }

    /** Bit 0 of defaults: min defaulted, bit 1: max defaulted (unspecified, NaN). */
    public static Modifier heightIn(Modifier modifier, float min, float max, int defaults) {
        return modifier.then(new EffectBase("heightIn", (defaults & 1) != 0 ? Float.NaN : min, (defaults & 2) != 0 ? Float.NaN : max));
    }
}
