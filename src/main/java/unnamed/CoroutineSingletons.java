package unnamed;

/** The marker a suspending call returns when it has not finished yet (compare with ==). */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
