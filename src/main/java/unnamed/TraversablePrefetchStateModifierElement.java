/*
 * An element that creates and refreshes TraversablePrefetchStateModifierNode instances carrying a
 * PrefetchState. create builds a fresh node holding the state, and update writes the state into an
 * existing node. Equality and the hash depend only on prefetchState.
 */
package unnamed;

final class TraversablePrefetchStateModifierElement extends ModifierNodeElement {
    public final PrefetchState prefetchState;

    public TraversablePrefetchStateModifierElement(PrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final ModifierNode create() {
        TraversablePrefetchStateModifierNode node = new TraversablePrefetchStateModifierNode();
        node.prefetchState = this.prefetchState;
        return node;
    }

    /**
     * The node is cast, so it must be a TraversablePrefetchStateModifierNode.
     */
    @Override
    public final void update(ModifierNode node) {
        ((TraversablePrefetchStateModifierNode)node).prefetchState = this.prefetchState;
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ")";
    }

    @Override
    public final int hashCode() {
        return this.prefetchState.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof TraversablePrefetchStateModifierElement)) {
            return false;
        } else {
            TraversablePrefetchStateModifierElement element = (TraversablePrefetchStateModifierElement)other;
            // Two elements with equal states compare equal, which matches hashCode.
            return Intrinsics.equal(this.prefetchState, element.prefetchState);
        }
    }
}
