package unnamed;

/** A test of node ids (e.g. whether a semantics node is current). */
public interface ItemPredicate {
    boolean test(int id);
}
