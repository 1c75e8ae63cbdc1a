package unnamed;

/** Stands in for the Compose renderer's FillElement: Modifier.fillMaxWidth(). */
public final class FillModifier extends EffectBase {
    FillModifier() {
        super("fillMaxWidth");
    }
}
