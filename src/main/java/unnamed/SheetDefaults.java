package unnamed;

import java.util.Set;

/** Stands in for the Compose renderer's rememberModalBottomSheetState. */
public final class SheetDefaults {
    /** A null confirmValueChange (its default) allows every change. */
    public static SheetState rememberSheetState(Set allowedValues, Function1 confirmValueChange, Composer composer, int changed, int defaults) {
        SheetState state = (SheetState) composer.remember(() -> new SheetState(allowedValues));
        state.confirmValueChange = confirmValueChange;
        return state;
    }
}
