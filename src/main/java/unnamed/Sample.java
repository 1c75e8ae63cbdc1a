package unnamed;

/** One sample of a velocity tracker: when and where. */
public final class Sample {
    public final long time;
    public final float position;

    public Sample(long time, float position) {
        this.time = time;
        this.position = position;
    }
}
