package unnamed;

import java.util.NoSuchElementException;

/** The throw helpers of the compiled code. */
public class Failures {
    /** The end of an exhaustive when that no branch matched. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** next() of an iterator that has no more elements. */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
