/*
 * Builds the incoming-transfer sheet in Compose: a padded column with the title, a sender summary
 * and an origin line, one clickable row per offered file, and a row with Decline and Accept. The
 * file loop both emits rows and works out whether any file is accepted, which then gates Accept.
 * Each tap goes through ClickActions tag 21 to onChoose with the file's id and the flipped choice;
 * decline and accept go straight to their handlers.
 */
package unnamed;

import java.util.List;

/**
 * The content of the "Incoming transfer" sheet: who sends how many items, each offered file with a
 * checkbox (a tap flips whether it is accepted), then "Decline" and "Accept" (enabled while at
 * least one file is accepted).
 */
public final class ChooserContent implements Function3 {
    public final AppStrings strings;
    public final PendingUpload upload;
    /**
     * Receives a file id and its new accepted value; this class reports the choice without
     * changing the PendingFile itself.
     */
    public final Function2 onChoose;
    public final ClickHandler onDecline;
    public final ClickHandler onAccept;

    public ChooserContent(AppStrings strings, PendingUpload upload, Function2 onChoose, ClickHandler onDecline, ClickHandler onAccept) {
        this.strings = strings;
        this.upload = upload;
        this.onChoose = onChoose;
        this.onDecline = onDecline;
        this.onAccept = onAccept;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            AppStrings strings = this.strings;
            PendingUpload upload = this.upload;
            List files = upload.files;
            Screens.node(composer, Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0), Layouts.paddingEdges(Layouts.paddingSymmetric(Sizes.fillMaxWidth, 22.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 28.0F, 7));
            Texts.text(strings.incomingTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).title, composer, 0, 0,
                    131070);
            Spacers.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 4.0F));
            // The format gets the sender alias first and then the file count, for example 3 for a
            // three-file offer.
            Texts.text(String.format(strings.incomingMessageFormat, upload.senderAlias, files.size()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                    0, ThemeAccess.typography(composer).body, composer, 0, 0, 131070);
            // A sender without a model (a web browser) is shown by its type, else by its address alone.
            String model = upload.senderModel != null ? upload.senderModel : upload.senderType;
            Texts.text(model != null ? model + " \u2022 " + upload.senderIp : upload.senderIp, null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, ThemeAccess.typography(composer).caption, composer, 0, 0, 131066);
            Spacers.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 12.0F));
            // Starts false, so an empty file list leaves Accept disabled.
            boolean anyAccepted = false;
            for (Object element : files) {
                PendingFile file = (PendingFile) element;
                anyAccepted |= file.accepted;
                // Keyed by the hash of the file id so that each row's group stays with its file if
                // the list is reordered; the group opened here is closed by the end(false) below.
                composer.startReplaceGroup(file.id.hashCode());
                // A tap on the row or on its checkbox flips the file's choice.
                ClickActions toggle = new ClickActions(this.onChoose, file, null, 21);
                Screens.node(composer, Rows.measurePolicy(Layouts.rowStart, Alignment.centerVertically, composer, 54), Clickables.clickable(Sizes.fillMaxWidth, false, null, toggle, 15));
                // The checkbox reuses the row's toggle, so a tap on either calls onChoose; as
                // onCheckedChange it passes on the checked value it gets.
                Toggles.checkbox(file.accepted, toggle, null, true, composer, 0);
                Texts.text(file.name, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ThemeAccess.typography(composer).body,
                        composer, 0, 0, 110588);
                Texts.text(FileUtils.formatFileSize(file.size), null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        ThemeAccess.typography(composer).caption, composer, 0, 0, 114682);
                // Closes the row node first, then the per-file replace group; swapping the two
                // would unbalance the composer's groups.
                composer.end(true);
                composer.end(false);
            }
            Spacers.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 16.0F));
            Screens.node(composer, Rows.measurePolicy(Layouts.rowStart, Alignment.centerVertically, composer, 54), Sizes.fillMaxWidth);
            // The false for enabled is overridden: defaults 124 has bit 4 set, so Buttons.button
            // treats enabled as true and Decline can always be pressed.
            Buttons.button(this.onDecline, Sizes.height(new WeightModifier(1.0F, true), 46.0F), false, null, null, null, null,
                    ComposableLambdas.remember(-920358708, new ButtonLabel(strings, 10), composer), composer, 0, 124);
            Spacers.spacer(composer, Sizes.width(ModifierCompanion.INSTANCE, 12.0F));
            // Defaults 120 lacks bit 4, so enabled is exactly anyAccepted.
            Buttons.button(this.onAccept, Sizes.height(new WeightModifier(1.0F, true), 46.0F), anyAccepted, null, null, null, null,
                    ComposableLambdas.remember(-920358709, new ButtonLabel(strings, 9), composer), composer, 0, 120);
            // Closes the button row, then the outer column.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
