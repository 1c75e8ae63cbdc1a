package unnamed;

/**
 * Stands in for Compose UI's ComposedModifierKt.materializeModifier. Our modifiers hold no
 * `composed {}` elements, so a node takes its modifier as it is. Not final: OperationBuffer extends it.
 */
public class CloseHelper extends Comparisons {
    public CloseHelper() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
