package unnamed;

/** The chrome shows its toolbar. */
public final class ToolbarShown {
}
