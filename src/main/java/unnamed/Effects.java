package unnamed;

import java.util.Objects;

/**
 * Stands in for the Compose runtime's effects: DisposableEffect and
 * StateFlow.collectAsState. An effect starts after the composition that first reaches it and ends
 * when its group leaves the composition or its key changes.
 */
public final class Effects {
    private static final class Effect implements Composer.Observer {
        final Object key;
        final Function0 body;
        Object onLeave;

        Effect(Object key, Function0 body) {
            this.key = key;
            this.body = body;
        }

        @Override
        public void onRemembered() {
            onLeave = body.invoke();
        }

        @Override
        public void onForgotten() {
            if (onLeave instanceof Function0) {
                ((Function0) onLeave).invoke();
            }
        }
    }

    /** DisposableEffect(key): effect runs after the composition; a Function0 it returns runs on leave. */
    public static void disposable(Object key, Function0 effect, Composer composer) {
        Object previous = composer.rememberedValue();
        if (!(previous instanceof Effect) || !Objects.equals(((Effect) previous).key, key)) {
            composer.updateRememberedValue(new Effect(key, effect));
        }
    }

    /** The flow's value as state: each new value of the flow recomposes the screen. */
    public static State collectAsState(StateFlow flow, Composer composer) {
        boolean flowChanged = composer.changedInstance(flow);
        Object remembered = composer.rememberedValue();
        if (flowChanged || remembered == Remembered.EMPTY) {
            remembered = new MutableValue(flow.getValue());
            composer.updateRememberedValue(remembered);
        }
        MutableValue state = (MutableValue) remembered;
        disposable(flow, () -> flow.addListener(value -> {
            state.setValue(value);
            return Unit.INSTANCE;
        }), composer);
        return state;
    }
}
