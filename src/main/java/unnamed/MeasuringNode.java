package unnamed;

/**
 * A modifier node that measures its child (Compose LayoutModifierNode); the intrinsic sizes pass
 * through to the child.
 */
public interface MeasuringNode {
    MeasureOutcome measure(MeasureContext scope, MeasurableChild measurable, long constraints);

    int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height);

    int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height);

    int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width);

    int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width);

    /** The node is reused for other content (Modifier.Node.onReset). */
    default void onReset() {
    }
}
