package unnamed;

/** A no-argument UI callback (onClick, onDismiss): a Function0. */
public interface ClickHandler extends Function0 {
}
