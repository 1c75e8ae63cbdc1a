package unnamed;

/** Gives the layout direction in force when it is asked. */
public interface LayoutDirectionProvider {
    LayoutDirection getLayoutDirection();
}
