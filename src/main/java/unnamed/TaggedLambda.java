/*
 * Serves two composable slots, chosen by tag, and value holds whichever object that slot needs.
 * Tag 19 recomposes the status content using the flags stored at construction. Any other tag shows
 * the target's file name.
 */
package unnamed;

import java.util.Objects;

/**
 * Tag 20: the subtitle slot of the "Open with" dialog, the file's name. Tag 19: the restart handler
 * of ShareScreens.statusContent.
 */
public final class TaggedLambda implements Function2 {
    public final int changed;
    public final int tag;
    public final Object value;

    public TaggedLambda(int tag, OpenWithTarget target) {
        this.changed = 0;
        this.tag = tag;
        this.value = target;
    }

    public TaggedLambda(int changed, int tag, StatusState state) {
        this.changed = changed;
        this.tag = tag;
        this.value = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if (this.tag == 19) {
            // Here the incoming flags are only checked for null; the stored flags are used
            // instead.
            Objects.requireNonNull((Integer) changedObj);
            // Bit 0 is set on the stored flags before they go through updateChangedFlags.
            ShareScreens.statusContent((StatusState) this.value, composer, RecomposeKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // maxLines 1 keeps the file name on a single line.
            Texts.text(((OpenWithTarget) this.value).fileName, null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    ThemeAccess.typography(composer).body, composer, 0, 0, 110586);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
