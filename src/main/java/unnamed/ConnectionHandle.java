package unnamed;

/**
 * Stands in for the Compose runtime's restart scope (RecomposeScopeImpl/ScopeUpdateScope): what
 * Composer.endRestartGroup() returns. `handler` re-runs the composable as
 * handler.invoke(composer, changed).
 */
public final class ConnectionHandle {
    public Function2 handler;
}
