package unnamed;

/** The chrome's panel is open. */
public final class PanelOpen {
}
