package unnamed;

/** Stands in for the Compose renderer's Modifier.clickable: adds the FactoryNode element, whose ClickNode a tap runs. */
public final class Clickables {
    /** Bit 0 of defaults: enabled defaulted (true). A disabled modifier gets no click. */
    public static Modifier clickable(Modifier modifier, boolean enabled, Object onClickLabel, Function0 onClick, int defaults) {
        return enabled || (defaults & 1) != 0 ? modifier.then(new FactoryNode(onClick)) : modifier;
    }
}
