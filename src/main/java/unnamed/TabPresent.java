package unnamed;

/** The chrome shows tabs. */
public final class TabPresent {
}
