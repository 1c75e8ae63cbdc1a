package unnamed;

/** The helper use {} compiles to (kotlin.io.CloseableKt.closeFinally). */
public final class Closeables {
    /** Closes resource; when cause is not null a failure to close is added to it as suppressed. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                throw ResultKt.<RuntimeException>sneaky(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }
}
