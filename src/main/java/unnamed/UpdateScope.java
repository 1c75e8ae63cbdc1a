package unnamed;

/**
 * The application-wide scope of the update check: it outlives any activity, and its coroutines
 * run on the IO dispatcher.
 */
public final class UpdateScope {
    public static final AppCoroutineScope scope = new AppCoroutineScope(IoDispatcher.INSTANCE);
}
