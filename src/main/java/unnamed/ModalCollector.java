/*
 * Holds the arguments of one ShareScreens.actionIcon call so the call can be run again later.
 * invoke takes a Composer and an Integer, null-checks that Integer and passes
 * RecomposeKt.updateChangedFlags(1) as the changed value. It then calls actionIcon with the stored
 * fields and returns Unit.
 */
package unnamed;

import java.util.Objects;

/**
 * The restart lambda of ShareScreens.actionIcon: it re-runs actionIcon with the stored arguments.
 * The constructor taking the icon first sets kind 0, the one taking selected first sets kind 1;
 * both kinds run the same call.
 */
public final class ModalCollector implements Function2 {
    public final int kind;
    public final boolean selected;
    public final IconSpec icon;
    public final String title;
    public final String subtitle;
    public final ClickHandler onClick;
    public final Modifier modifier;

    public ModalCollector(IconSpec icon, String title, String subtitle, ClickHandler onClick, Modifier modifier, boolean selected, int changed) {
        this.kind = 0;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        IconSpec icon = this.icon;
        String title = this.title;
        String subtitle = this.subtitle;
        ClickHandler onClick = this.onClick;
        Modifier modifier = this.modifier;
        boolean selected = this.selected;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // A null second argument throws NullPointerException before actionIcon runs.
                Objects.requireNonNull((Integer) changedObj);
                int changed = RecomposeKt.updateChangedFlags(1);
                ShareScreens.actionIcon(changed, onClick, composer, icon, modifier, title, subtitle, selected);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObj;
                Objects.requireNonNull((Integer) changedObj);
                int changed = RecomposeKt.updateChangedFlags(1);
                ShareScreens.actionIcon(changed, onClick, composer, icon, modifier, title, subtitle, selected);
                return unit;
            }
        }
    }

    /**
     * Sets kind 1; invoke runs the same actionIcon call as for kind 0.
     */
    public ModalCollector(boolean selected, IconSpec icon, String title, String subtitle, ClickHandler onClick, Modifier modifier, int changed) {
        this.kind = 1;
        this.selected = selected;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
    }
}
