package unnamed;

/** The web sheet's button labels (RowScope content): tag 1 "Select Files to Share", tag 0 "Done". */
public final class ButtonLabelContent implements Function3 {
    public final AppStrings strings;
    public final int tag;

    public ButtonLabelContent(AppStrings strings, int tag) {
        this.strings = strings;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object v1, Object v2, Object v3) {
        Composer composer = (Composer) v2;
        int changed = (Integer) v3;
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            String label = this.tag == 1 ? this.strings.selectFilesToShare : this.strings.done;
            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 245758);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
