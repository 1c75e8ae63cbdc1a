package unnamed;

/** Stands in for the Compose renderer's MaterialTheme.colorScheme / .typography getters, and Modifier.clip. */
public final class ThemeAccess {
    public static Colors colors(Composer composer) {
        return ((ThemeValues) composer.consume(ThemeLocals.theme)).colors;
    }

    public static Typography typography(Composer composer) {
        return ((ThemeValues) composer.consume(ThemeLocals.theme)).typography;
    }

    public static Modifier clip(Modifier modifier, RoundedShape shape) {
        return modifier.then(new EffectBase("clip", shape));
    }
}
