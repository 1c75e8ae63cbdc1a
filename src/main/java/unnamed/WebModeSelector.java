package unnamed;

/**
 * Click on a web-mode card: tag 0 Off, 1 Upload (receive from web), 2 Download (send via web). The
 * mode is set together with the PIN text in the field, trimmed.
 */
public final class WebModeSelector implements ClickHandler {
    public final Function2 onWebModeChange;
    public final MutableValue pinState;
    public final int tag;

    public WebModeSelector(Function2 onWebModeChange, MutableValue pinState, int tag) {
        this.onWebModeChange = onWebModeChange;
        this.pinState = pinState;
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
        this.onWebModeChange.invoke(mode, StringsKt.trim((String) this.pinState.getValue()).toString());
        return Unit.INSTANCE;
    }
}
