package unnamed;

/** A tween: a duration in milliseconds and an easing. */
public final class EaseOutCubic {
    public final int durationMillis;
    public final Easing easing;

    public EaseOutCubic(int durationMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }
}
