package unnamed;

import java.util.Objects;

/**
 * Stands in for the Compose runtime's MutableState (mutableStateOf, structural equality). A write of
 * a different value, from any thread, schedules a recomposition of the screen on the main Looper.
 */
public final class MutableValue implements IntState {
    private volatile Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        ComposeHostView.scheduleRecomposition();
    }

    @Override
    public void setIntValue(int value) {
        setValue(value);
    }

    @Override
    public String toString() {
        return "MutableValue(" + value + ")";
    }
}
