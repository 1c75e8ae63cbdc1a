package unnamed;

/** Stands in for Compose's `local provides Color(value)` (an outlined ProvidableCompositionLocal.provides). */
public final class LocalProvision {
    public static ProvidableLocal.Provided provide(long color, ProvidableLocal local) {
        return local.provides(new Color(color));
    }
}
