package unnamed;

/** A modifier node's place in the layout (Compose NodeCoordinator). Nothing is laid out here, so it names only its node. */
public final class Coordinator {
    public final ModifierNode node;

    public Coordinator(ModifierNode node) {
        this.node = node;
    }
}
