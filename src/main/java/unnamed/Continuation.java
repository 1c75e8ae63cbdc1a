package unnamed;

/** What runs after a suspending call: resume gets its result, or a ResultFailure for an exception. */
public interface Continuation {
    void resume(Object result);
}
