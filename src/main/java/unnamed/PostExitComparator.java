/*
 * Shared two-argument predicate, true only when both arguments are the same VisibilityPhase
 * reference and that reference is PostExit.
 */
package unnamed;

public final class PostExitComparator extends Lambda implements Function2 {
    public static final PostExitComparator INSTANCE = new PostExitComparator(2);

    @Override
    public final Object invoke(Object a, Object b) {
        return (VisibilityPhase) a == b && ((VisibilityPhase) b) == VisibilityPhase.PostExit;
    }

    public PostExitComparator(int arity) {
        super(arity);
    }
}
