package unnamed;

/**
 * Click on a web-mode card: tag 0 Off, 1 Upload (receive from web), 2 Download (send via web). The
 * mode is set together with the PIN text in the field, trimmed.
 */
public final class WebModeSelector implements ClickHandler {
    public final Function2 onTextChange;
    public final MutableValue addressState;
    public final int tag;

    public WebModeSelector(Function2 onTextChange, MutableValue addressState, int tag) {
        this.onTextChange = onTextChange;
        this.addressState = addressState;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        WebMode mode;
        switch (this.tag) {
            case 0:
                mode = WebMode.OFF;
                break;
            case 1:
                mode = WebMode.UPLOAD;
                break;
            default:
                mode = WebMode.DOWNLOAD;
                break;
        }
        this.onTextChange.invoke(mode, StringsKt.trim((String) this.addressState.getValue()).toString());
        return Unit.INSTANCE;
    }
}
