package unnamed;

/** Diagnostic helper of the composition (Compose attachComposeStackTrace). */
public final class Coroutines {
    /** Adds trace's description to e as a suppressed exception; returns e. */
    public static Throwable attachDiagnostic(Throwable e, Function0 trace) {
        e.addSuppressed(new IllegalStateException(String.valueOf(trace.invoke())));
        return e;
    }
}
