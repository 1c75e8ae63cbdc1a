package unnamed;

/** The scale velocity an animation takes over from (Compose's scale handoff velocity). */
public interface ThresholdSource {
    float threshold();
}
