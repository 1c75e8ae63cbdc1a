package unnamed;

/** Stands in for the Compose renderer's Material navigation item colours: disabled, selected and unselected icon colours. */
public final class ToggleColors {
    public final long inactiveColor;
    public final long accentColor;
    public final long defaultColor;

    public ToggleColors(long inactiveColor, long accentColor, long defaultColor) {
        this.inactiveColor = inactiveColor;
        this.accentColor = accentColor;
        this.defaultColor = defaultColor;
    }
}
