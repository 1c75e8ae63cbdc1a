package unnamed;

/** Stands in for the Compose renderer's ModifierNodeElement: a modifier element that makes and updates a ModifierNode. */
public abstract class ModifierNodeElement implements Modifier {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
