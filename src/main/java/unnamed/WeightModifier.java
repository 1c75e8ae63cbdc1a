package unnamed;

/** Stands in for the Compose renderer's LayoutWeightElement: RowScope.weight(weight, fill). */
public final class WeightModifier extends EffectBase {
    public WeightModifier(float weight, boolean fill) {
        super("weight", weight, fill);
    }
}
