package unnamed;

/**
 * onValueChange of a text field: writes the typed text into the field's state (tag 6 the web PIN,
 * 7 the dialog inputs, 8 the app search).
 */
public final class ValueChangeActions implements SettingsUpdate {
    public final MutableValue state;
    public final int tag;

    public ValueChangeActions(MutableValue state, int tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object text) {
        this.state.setValue(text);
        return Unit.INSTANCE;
    }
}
