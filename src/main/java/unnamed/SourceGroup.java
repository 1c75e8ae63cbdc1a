package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A semantics node (Compose SemanticsNode): its id (item), its properties (source) and its children. */
public final class SourceGroup {
    public final int item;
    public final SourceList source;
    public final ArrayList<SourceGroup> children = new ArrayList<>();

    public SourceGroup(int item, SourceList source) {
        this.item = item;
        this.source = source;
    }

    /** The children of group (Compose SemanticsNode.getChildren with its defaulted arguments). */
    public static List flatten(int defaults, SourceGroup group) {
        return group.children;
    }
}
