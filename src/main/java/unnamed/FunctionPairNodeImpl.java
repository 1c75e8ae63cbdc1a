package unnamed;

/** The node of FunctionPairNode: the key event handler and the pre-event handler (Compose KeyInputNode). */
public final class FunctionPairNodeImpl extends ModifierNode {
    public SettingsUpdate first;
    public SettingsUpdate second;
}
