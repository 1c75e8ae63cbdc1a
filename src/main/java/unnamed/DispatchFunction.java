package unnamed;

/**
 * A two-argument callback that forwards one scope, two click handlers, nine handlers and two
 * blocks to one of two binders. The binder is chosen by the constructor that built the object.
 */
public final class DispatchFunction implements Function2 {
    // 0 when built from click handlers, 1 when built from settings updates.
    public final int state;
    public final TransferState scope;
    public final Handler handlerA;
    public final Handler handlerB;
    public final Handler handlerC;
    public final Handler handlerD;
    public final Handler handlerE;
    public final Handler handlerF;
    public final Handler handlerG;
    public final Handler handlerH;
    public final Handler handlerI;
    public final SettingsUpdate firstBlock;
    public final SettingsUpdate secondBlock;
    public final ClickHandler clickA;
    public final ClickHandler clickB;

    /**
     * Settings variant. handlerA through handlerI must be SettingsUpdate values, because invoke
     * casts them back to that type when state is 1. The argument order matches the order
     * BlockBinder.bind receives them in. type is not stored.
     */
    public DispatchFunction(TransferState scope,
                            SettingsUpdate firstBlock,
                            SettingsUpdate secondBlock,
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
        this.state = 1;
        this.scope = scope;
        this.firstBlock = firstBlock;
        this.secondBlock = secondBlock;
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
     * when state is 0. The argument order matches the order bindState receives them in, which
     * differs from the settings constructor. type is not stored.
     */
    public DispatchFunction(TransferState scope,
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
                            SettingsUpdate firstBlock,
                            SettingsUpdate secondBlock,
                            int type) {
        this.state = 0;
        this.scope = scope;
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
        this.firstBlock = firstBlock;
        this.secondBlock = secondBlock;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any state other than 0 takes the settings path.
        int i = this.state;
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
        switch (i) {
            case 0:
                // These casts hold only because state 0 is set solely by the constructor that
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
                // p0 must be a Composer. p1 must be a non-null Integer, otherwise the cast or
                // getClass() throws, even though its value is never forwarded.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int mask;
                // The click path passes this fixed mask, while the settings path passes
                // Bits.mask(1).
                mask = RecomposeKt.updateChangedFlags(12607489);
                StateFlowsKt.bindState(this.scope,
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
                        firstBlock,
                        secondBlock,
                        composer,
                        mask);
                // Both paths always return Unit.INSTANCE. Any work happens inside the binder call.
                return unit;
            default:
                // These casts hold only because state 1 is set solely by the constructor that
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
                // The same checks apply to p0 and p1 here: the cast to Composer and the Integer
                // check on p1 throw on a wrong type or null.
                Composer settingsComposer = (Composer) p0;
                ((Integer) p1).getClass();
                BlockBinder.bind(this.scope,
                        firstBlock,
                        secondBlock,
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
