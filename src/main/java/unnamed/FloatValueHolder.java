package unnamed;

/** A one-dimensional animation vector (Compose AnimationVector1D). */
public final class FloatValueHolder {
    public final float value;

    public FloatValueHolder(float value) {
        this.value = value;
    }
}
