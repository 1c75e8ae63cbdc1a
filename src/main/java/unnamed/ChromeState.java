package unnamed;

/** Which parts of the chrome are showing: a TabPresent, ToolbarShown or PanelOpen part, or null. */
public final class ChromeState {
    public final Object tabs;
    public final Object toolbar;
    public final Object panel;

    public ChromeState(Object tabs, Object toolbar, Object panel) {
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.panel = panel;
    }
}
