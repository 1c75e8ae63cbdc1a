package unnamed;

/** Stands in for the Compose renderer's RowScope (RowScopeInstance): the receiver of row and button content. */
public final class RowWeights {
    public static final RowWeights INSTANCE = new RowWeights();

    private RowWeights() {
    }

    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return modifier.then(new WeightModifier(weight, fill));
    }
}
