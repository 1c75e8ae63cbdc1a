package unnamed;

/**
 * The gap, in dp, that Screens.screen leaves between the sections of a screen.
 */
public final class Spacing {
    public final float dp;

    public Spacing(float dp) {
        this.dp = dp;
    }
}
