package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Stands in for the Compose renderer's dismiss handling of a sheet or dialog: invoked (a back press
 * while it is shown, or a test through its ScreenEffect), it asks the sheet state whether it may
 * hide, then runs the dismiss request. While in the composition it takes the activity's back presses.
 */
public final class EffectState implements Function0, Composer.Observer {
    public Function0 onDismissRequest;
    public final SheetState sheetState;
    private final OnBackPressedDispatcher backDispatcher;

    EffectState(SheetState sheetState, OnBackPressedDispatcher backDispatcher) {
        this.sheetState = sheetState;
        this.backDispatcher = backDispatcher;
    }

    /** The remembered state of the sheet or dialog being composed, with this pass's dismiss request. */
    static EffectState remember(Composer composer, Function0 onDismissRequest, SheetState sheetState) {
        LocalValuesMap locals = composer.currentCompositionLocalMap();
        Object context = locals.contains(AndroidCompositionLocals_androidKt.getLocalContext()) ? locals.get(AndroidCompositionLocals_androidKt.getLocalContext()) : null;
        EffectState state = (EffectState) composer.remember(() -> new EffectState(sheetState,
                context instanceof BaseActivity ? ((BaseActivity) context).getOnBackPressedDispatcher() : null));
        state.onDismissRequest = onDismissRequest;
        return state;
    }

    @Override
    public Object invoke() {
        if (sheetState == null || sheetState.confirm(SheetValue.Hidden)) {
            onDismissRequest.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onRemembered() {
        if (backDispatcher != null) {
            backDispatcher.addCallback(this);
        }
    }

    @Override
    public void onForgotten() {
        if (backDispatcher != null) {
            backDispatcher.removeCallback(this);
        }
    }
}
