/*
 * Builds toggle controls as widget nodes between Widgets.open and Widgets.close. switchToggle and
 * checkbox differ only in key and kind, and both go through toggle, which sets checked, the change
 * handler and enabled. radioButton has no handler slot of its own: it wraps onClick in a clickable
 * modifier and sets selected instead of checked. The changed flags are accepted but never read.
 */
package unnamed;

/** Stands in for the Compose renderer's Material Switch, Checkbox and RadioButton. */
public final class Toggles {
    /** onCheckedChange gets the new Boolean. */
    public static void switchToggle(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Composer composer, int changed) {
        toggle(composer, 2001, "Switch", checked, onCheckedChange, modifier, enabled);
    }

    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Composer composer, int changed) {
        toggle(composer, 2002, "Checkbox", checked, onCheckedChange, modifier, enabled);
    }

    /** A tap runs onClick (through the clickable element). */
    public static void radioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Composer composer, int changed) {
        // A null modifier falls back to ModifierCompanion.INSTANCE, so clickable always has a
        // modifier to extend.
        Widgets.open(composer, 2003, "Radio", Clickables.clickable(modifier != null ? modifier : ModifierCompanion.INSTANCE, true, null, onClick, 0));
        ComposeUpdater.set(ComposeSlots.setSelected, composer, selected);
        ComposeUpdater.set(ComposeSlots.setEnabled, composer, enabled);
        Widgets.close(composer);
    }

    private static void toggle(Composer composer, int key, String kind, boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled) {
        Widgets.open(composer, key, kind, modifier);
        ComposeUpdater.set(ComposeSlots.setChecked, composer, checked);
        ComposeUpdater.set(ComposeSlots.setOnCheckedChange, composer, onCheckedChange);
        ComposeUpdater.set(ComposeSlots.setEnabled, composer, enabled);
        Widgets.close(composer);
    }
}
