package unnamed;

import java.util.List;

/**
 * Stands in for the Compose renderer's Modifier: an ordered chain of elements. Node-making elements
 * (ModifierNodeElement) become the nodes a TreeNode keeps; plain ones (EffectBase) are kept as data.
 */
public interface Modifier extends UiModifier {
    default Modifier then(Modifier other) {
        return other == null || other == ModifierCompanion.INSTANCE ? this : new Combined(this, other);
    }

    /** Adds the elements of this chain, outer first. */
    default void collect(List<Modifier> out) {
        out.add(this);
    }

    /** Two chained modifiers (Compose's CombinedModifier). */
    record Combined(Modifier outer, Modifier inner) implements Modifier {
        @Override
        public void collect(List<Modifier> out) {
            outer.collect(out);
            inner.collect(out);
        }
    }
}
