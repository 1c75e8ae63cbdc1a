package unnamed;

import java.util.Objects;

/**
 * A two-argument callback that forwards the state, two click handlers, nine handlers and two
 * settings updates to one of two binders. The binder is chosen by the constructor that built the object.
 */
public final class DispatchFunction implements Function2 {
    // 0 when built from click handlers, 1 when built from settings updates.
    public final int kind;
    public final TransferState state;
    public final Handler handlerA;
    public final Handler handlerB;
    public final Handler handlerC;
    public final Handler handlerD;
    public final Handler handlerE;
    public final Handler handlerF;
    public final Handler handlerG;
    public final Handler handlerH;
    public final Handler handlerI;
    public final SettingsUpdate firstUpdate;
    public final SettingsUpdate secondUpdate;
    public final ClickHandler clickA;
    public final ClickHandler clickB;

    /**
     * Settings variant. handlerA through handlerI must be SettingsUpdate values, because invoke
     * casts them back to that type when kind is 1. The argument order matches the order
     * BlockBinder.bind receives them in. type is not stored.
     */
    public DispatchFunction(TransferState state,
                            SettingsUpdate firstUpdate,
                            SettingsUpdate secondUpdate,
                            SettingsUpdate handlerA,
                            SettingsUpdate handlerB,
                            SettingsUpdate handlerC,
                            ClickHandler clickA,
                            ClickHandler clickB,
                            SettingsUpdate handlerD,
                            SettingsUpdate handlerE,
                            SettingsUpdate handlerF,
                            SettingsUpdate handlerG,
                            SettingsUpdate handlerH,
                            SettingsUpdate handlerI,
                            int type) {
        this.kind = 1;
        this.state = state;
        this.firstUpdate = firstUpdate;
        this.secondUpdate = secondUpdate;
        this.handlerA = handlerA;
        this.handlerB = handlerB;
        this.handlerC = handlerC;
        this.clickA = clickA;
        this.clickB = clickB;
        this.handlerD = handlerD;
        this.handlerE = handlerE;
        this.handlerF = handlerF;
        this.handlerG = handlerG;
        this.handlerH = handlerH;
        this.handlerI = handlerI;
    }

    /**
     * Click variant. All nine handlers must be ClickHandler values, because invoke casts them back
     * when kind is 0. The argument order matches the order bindState receives them in, which
     * differs from the settings constructor. type is not stored.
     */
    public DispatchFunction(TransferState state,
                            ClickHandler clickA,
                            ClickHandler clickB,
                            ClickHandler handlerA,
                            ClickHandler handlerB,
                            ClickHandler handlerC,
                            ClickHandler handlerD,
                            ClickHandler handlerE,
                            ClickHandler handlerF,
                            ClickHandler handlerG,
                            ClickHandler handlerH,
                            ClickHandler handlerI,
                            SettingsUpdate firstUpdate,
                            SettingsUpdate secondUpdate,
                            int type) {
        this.kind = 0;
        this.state = state;
        this.clickA = clickA;
        this.clickB = clickB;
        this.handlerA = handlerA;
        this.handlerB = handlerB;
        this.handlerC = handlerC;
        this.handlerD = handlerD;
        this.handlerE = handlerE;
        this.handlerF = handlerF;
        this.handlerG = handlerG;
        this.handlerH = handlerH;
        this.handlerI = handlerI;
        this.firstUpdate = firstUpdate;
        this.secondUpdate = secondUpdate;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Any kind other than 0 takes the settings path.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Handler localHandlerI = this.handlerI;
        Handler localHandlerH = this.handlerH;
        Handler localHandlerG = this.handlerG;
        Handler localHandlerF = this.handlerF;
        Handler localHandlerE = this.handlerE;
        Handler localHandlerD = this.handlerD;
        Handler localHandlerC = this.handlerC;
        Handler localHandlerB = this.handlerB;
        Handler localHandlerA = this.handlerA;
        switch (kind) {
            case 0:
                // These casts hold only because kind 0 is set solely by the constructor that
                // stores ClickHandler values in these fields.
                ClickHandler clickHandlerA = (ClickHandler) localHandlerA;
                ClickHandler clickHandlerB = (ClickHandler) localHandlerB;
                ClickHandler clickHandlerC = (ClickHandler) localHandlerC;
                ClickHandler clickHandlerD = (ClickHandler) localHandlerD;
                ClickHandler clickHandlerE = (ClickHandler) localHandlerE;
                ClickHandler clickHandlerF = (ClickHandler) localHandlerF;
                ClickHandler clickHandlerG = (ClickHandler) localHandlerG;
                ClickHandler clickHandlerH = (ClickHandler) localHandlerH;
                ClickHandler clickHandlerI = (ClickHandler) localHandlerI;
                // composerObj must be a Composer. flagsObj must be a non-null Integer, otherwise
                // the cast or the null check throws, even though its value is never forwarded.
                Composer composer = (Composer) composerObj;
                Objects.requireNonNull((Integer) flagsObj);
                int mask;
                // The click path passes this fixed mask, while the settings path passes
                // updateChangedFlags(1).
                mask = RecomposeKt.updateChangedFlags(12607489);
                StateFlowsKt.bindState(this.state,
                        this.clickA,
                        this.clickB,
                        clickHandlerA,
                        clickHandlerB,
                        clickHandlerC,
                        clickHandlerD,
                        clickHandlerE,
                        clickHandlerF,
                        clickHandlerG,
                        clickHandlerH,
                        clickHandlerI,
                        firstUpdate,
                        secondUpdate,
                        composer,
                        mask);
                // Both paths always return Unit.INSTANCE. Any work happens inside the binder call.
                return unit;
            default:
                // These casts hold only because kind 1 is set solely by the constructor that
                // stores SettingsUpdate values in these fields.
                SettingsUpdate updateA = (SettingsUpdate) localHandlerA;
                SettingsUpdate updateB = (SettingsUpdate) localHandlerB;
                SettingsUpdate updateC = (SettingsUpdate) localHandlerC;
                SettingsUpdate updateD = (SettingsUpdate) localHandlerD;
                SettingsUpdate updateE = (SettingsUpdate) localHandlerE;
                SettingsUpdate updateF = (SettingsUpdate) localHandlerF;
                SettingsUpdate updateG = (SettingsUpdate) localHandlerG;
                SettingsUpdate updateH = (SettingsUpdate) localHandlerH;
                SettingsUpdate updateI = (SettingsUpdate) localHandlerI;
                // The same checks apply to composerObj and flagsObj here: the cast to Composer and
                // the Integer check on flagsObj throw on a wrong type or null.
                Composer settingsComposer = (Composer) composerObj;
                Objects.requireNonNull((Integer) flagsObj);
                BlockBinder.bind(this.state,
                        firstUpdate,
                        secondUpdate,
                        updateA,
                        updateB,
                        updateC,
                        this.clickA,
                        this.clickB,
                        updateD,
                        updateE,
                        updateF,
                        updateG,
                        updateH,
                        updateI,
                        settingsComposer,
                        RecomposeKt.updateChangedFlags(1));
                return unit;
        }
    }
}
