package unnamed;

/** Stands in for the Compose renderer's ClearAndSetSemanticsElement: Modifier.clearAndSetSemantics(properties). */
public final class SettingsUpdateWrapper extends EffectBase {
    public SettingsUpdateWrapper(Function1 properties) {
        super("clearAndSetSemantics", properties);
    }
}
