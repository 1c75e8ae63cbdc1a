package unnamed;

import java.util.Objects;

/**
 * Stands in for the Compose runtime's effects: LaunchedEffect, DisposableEffect and
 * StateFlow.collectAsState. An effect starts after the composition that first reaches it and ends
 * when its group leaves the composition or its key changes.
 */
public final class Effects {
    private Effects() {
    }

    private static final class Effect implements Composer.Observer {
        final Object key;
        final Object body;
        final int kind;
        AppCoroutineScope scope;
        Object onLeave;

        Effect(Object key, Object body, int kind) {
            this.key = key;
            this.body = body;
            this.kind = kind;
        }

        @Override
        public void onRemembered() {
            if (kind == 0) {
                scope = new AppCoroutineScope(MainDispatcher.INSTANCE);
                CoroutineLaunchers.launch(scope, null, (Function2) body, 3);
            } else {
                onLeave = ((Function0) body).invoke();
            }
        }

        @Override
        public void onForgotten() {
            if (scope != null) {
                scope.cancel();
            }
            if (onLeave instanceof Function0) {
                ((Function0) onLeave).invoke();
            }
        }
    }

    private static void remember(Object key, Object body, int kind, Composer composer) {
        Object previous = composer.rememberedValue();
        if (!(previous instanceof Effect) || !Objects.equals(((Effect) previous).key, key)) {
            composer.updateRememberedValue(new Effect(key, body, kind));
        }
    }

    /** LaunchedEffect(key) { block }: block.invoke(scope, continuation) runs on the main Looper. */
    public static void launched(Object key, Function2 block, Composer composer) {
        remember(key, block, 0, composer);
    }

    /** DisposableEffect(key): effect runs after the composition; a Function0 it returns runs on leave. */
    public static void disposable(Object key, Function0 effect, Composer composer) {
        remember(key, effect, 1, composer);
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
