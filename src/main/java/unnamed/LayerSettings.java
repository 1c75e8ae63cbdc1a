package unnamed;

/**
 * The layer values shared by the enter/exit animations of one content (Compose
 * SharedMutableTransformState): the layer block writes them, and when enabled an animation that
 * starts takes over from them.
 */
public final class LayerSettings {
    public boolean enabled;
    public float alpha = 1f;
    public float scale = 1f;
    public ThresholdSource scaleThreshold;
    /** Packed TransformOrigin, the centre at first. */
    public long transformOrigin = Offsets.pack(0.5f, 0.5f);
    /** Packed IntOffset of the slide. */
    public long offset;

    public boolean isEnabled() {
        return enabled;
    }
}
