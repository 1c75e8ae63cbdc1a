package unnamed;

/**
 * The press/drag feedback state of an element: whether it is active and captured, four flags,
 * tint, scale, the velocity samples, the offset and the time of the last event. ResetStateAction
 * resets it.
 */
public final class SelectionHolder {
    public final MutableValue active = new MutableValue(Boolean.FALSE);
    public final SelectionState flags = new SelectionState(new MutableValue(Boolean.FALSE), new MutableValue(Boolean.FALSE),
            new MutableValue(Boolean.FALSE), new MutableValue(Boolean.FALSE));
    public boolean captured;
    public long tint = Color.unspecified;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public SelectionCache tracker;
    public long offset = PositionDefaults.origin;
    public long timestamp;

    public void setCaptured(boolean captured) {
        this.captured = captured;
    }
}
