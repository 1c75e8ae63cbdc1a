package unnamed;

/** The key under which an element is found in a coroutine context (CoroutineContext.Key). */
public final class ContextKey {
    public final String name;

    public ContextKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
