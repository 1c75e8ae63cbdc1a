/*
 * Holds one shared Spec built with 29, for use as a default.
 */
package unnamed;

public final class Defaults {
	public static final Spec DEFAULT_SPEC = new Spec(29);
}
