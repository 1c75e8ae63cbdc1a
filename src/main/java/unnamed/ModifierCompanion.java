/*
 * One shared empty modifier that adds no elements and vanishes when chained.
 */
package unnamed;

import java.util.List;

/** Stands in for the Compose renderer's Modifier.Companion: the empty modifier. */
public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public Modifier then(Modifier other) {
        // Returning other itself avoids a Combined node around nothing; null leaves this.
        return other == null ? this : other;
    }

    @Override
    public void collect(List<Modifier> out) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
