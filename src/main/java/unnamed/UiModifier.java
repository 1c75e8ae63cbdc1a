package unnamed;

/**
 * Another name of the Modifier type (Modifier extends it): locals typed UiModifier hold
 * a Modifier that is only passed on.
 */
public interface UiModifier {
}
