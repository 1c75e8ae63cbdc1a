/*
 * Holds the app's nine theme colours as final packed longs, each laid out as Color.fromArgb builds
 * them. The constructor sets each one once.
 */
package unnamed;

/** Stands in for the Compose renderer's Material ColorScheme: the app's colours (packed, see Color). */
public final class Colors {
    public final long primary;
    public final long container;
    public final long onContainer;
    public final long surface;
    public final long onSurface;
    public final long muted;
    public final long outline;
    public final long error;
    public final long highlight;

    /**
     * Takes the nine colours in field order and stores them without checks, so Color.unspecified
     * is kept as it is.
     */
    public Colors(long primary, long container, long onContainer, long surface, long onSurface, long muted, long outline, long error, long highlight) {
        this.primary = primary;
        this.container = container;
        this.onContainer = onContainer;
        this.surface = surface;
        this.onSurface = onSurface;
        this.muted = muted;
        this.outline = outline;
        this.error = error;
        this.highlight = highlight;
    }
}
