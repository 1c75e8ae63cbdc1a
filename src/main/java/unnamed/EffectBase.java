package unnamed;

import java.util.Arrays;

/**
 * Stands in for the Compose renderer's Modifier.Element: a modifier element kept as data (size,
 * padding, weight, clip, border, semantics, a sheet's state). Nothing is measured or drawn from it.
 */
public class EffectBase implements Modifier {
    public final String name;
    public final Object[] values;

    public EffectBase() {
        this(null);
    }

    public EffectBase(String name, Object... values) {
        this.name = name != null ? name : getClass().getSimpleName();
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && name.equals(((EffectBase) other).name)
                && Arrays.equals(values, ((EffectBase) other).values);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return name + Arrays.toString(values);
    }
}
