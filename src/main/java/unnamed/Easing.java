package unnamed;

/** An easing curve: maps the elapsed fraction of an animation to the fraction of its change. */
public interface Easing {
    /** Fast out, slow in (cubic). */
    Easing STANDARD = fraction -> 1f - (1f - fraction) * (1f - fraction) * (1f - fraction);

    float transform(float fraction);
}
