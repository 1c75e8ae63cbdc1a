package unnamed;

/** The node of TraversablePrefetchStateModifierElement: it carries a lazy layout's prefetch state (Compose TraversablePrefetchStateNode). */
public final class TraversablePrefetchStateModifierNode extends ModifierNode {
    public PrefetchState prefetchState;
}
