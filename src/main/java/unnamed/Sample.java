package unnamed;

/** One sample of a velocity tracker (only the tracker's array of them is used here). */
public final class Sample {
}
