package unnamed;

/** What a traversal of nodes does next (Compose TraverseDescendantsAction). */
public enum TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
