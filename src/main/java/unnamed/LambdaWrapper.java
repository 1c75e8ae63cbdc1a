/*
 * Packs one of four composable calls and their arguments into a two-argument function that can be
 * run again later with a composer. Each constructor records a kind and spreads its arguments over
 * five generic slots in a kind-specific order. invoke switches on that kind, casts the slots back
 * and calls the matching function. The slot mapping in each constructor and the casts in invoke
 * must stay in step.
 */
package unnamed;

public final class LambdaWrapper implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int changedFlags;

    /**
     * Slot order differs from parameter order: header goes to arg5 and content to arg2.
     */
    public LambdaWrapper(Typography typography, ComposableBlock header, Colors colors, Modifier modifier, ComposableBlock content, int changedFlags) {
        // Kind 0. invoke reads arg5 as header and arg2 as content, and both are ComposableBlock,
        // so swapping them here would compile and silently exchange header and content.
        this.kind = 0;
        this.arg1 = typography;
        this.arg5 = header;
        this.arg3 = colors;
        this.arg4 = modifier;
        this.arg2 = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 fills the slots arg1 to arg5 in parameter order, which matches the argument order of
     * Screens.screen in invoke.
     */
    public LambdaWrapper(Spacing spacing, Padding padding, ThemeValues theme, TextStyleSpec textStyle, ComposableBlock content, int changedFlags) {
        this.kind = 2;
        this.arg1 = spacing;
        this.arg2 = padding;
        this.arg3 = theme;
        this.arg4 = textStyle;
        this.arg5 = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 puts the modifier in arg4 although scrollableRow takes it first; case 1 in invoke
     * undoes this mapping.
     */
    public LambdaWrapper(Modifier modifier, HorizontalArrangement arrangement, Alignment verticalAlignment, ScrollState scrollState, ComposableBlock content, int changedFlags) {
        this.kind = 1;
        this.arg4 = modifier;
        this.arg1 = arrangement;
        this.arg2 = verticalAlignment;
        this.arg3 = scrollState;
        this.arg5 = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is ignored. Every branch passes the stored changedFlags with the lowest
     * bit set through updateChangedFlags and returns Unit. If a slot holds the wrong type for its
     * kind, the cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object composerObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                StateFlowsKt.collectState((Typography) this.arg1, (ComposableBlock) this.arg5, (Colors) this.arg3, (Modifier) this.arg4, (ComposableBlock) this.arg2, composer, RecomposeKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                Rows.scrollableRow((Modifier) this.arg4, (HorizontalArrangement) this.arg1, (Alignment) this.arg2, (ScrollState) this.arg3, (ComposableBlock) this.arg5, composer, RecomposeKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                Screens.screen((Spacing) this.arg1, (Padding) this.arg2, (ThemeValues) this.arg3, (TextStyleSpec) this.arg4, (ComposableBlock) this.arg5, composer, RecomposeKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            // Kind 3 is the only constructor-set kind not matched above, so it lands here. arg2
            // and arg3 are passed on uncast, as plain objects.
            default: {
                Lazy source = (Lazy) this.arg1;
                Holder holder = (Holder) this.arg5;
                Painter placeholder = (Painter) this.arg4;
                Composer composer = (Composer) composerObj;
                int flags = RecomposeKt.updateChangedFlags(changedFlags | 1);
                Images.asyncImage(source, holder, this.arg2, this.arg3, placeholder, composer, flags);
                return unit;
            }
        }
    }

    /**
     * Kind 3 stores holder in arg5 and placeholder in arg4, matching the casts in the default
     * branch of invoke.
     */
    public LambdaWrapper(Lazy source, Holder holder, Object modifier, Object contentDescription, Painter placeholder, int changedFlags) {
        this.kind = 3;
        this.arg1 = source;
        this.arg5 = holder;
        this.arg2 = modifier;
        this.arg3 = contentDescription;
        this.arg4 = placeholder;
        this.changedFlags = changedFlags;
    }
}
