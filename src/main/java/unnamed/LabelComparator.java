package unnamed;

import java.util.Comparator;

/**
 * Orders "Open with" targets by their label, ignoring case.
 */
public final class LabelComparator implements Comparator {
    public final int kind;

    public LabelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        return ((ResolvedTarget) left).label.compareToIgnoreCase(((ResolvedTarget) right).label);
    }
}
