package unnamed;

/** Stands in for the Compose renderer's Box measure policy (maybeCachedBoxMeasurePolicy). */
public final class LayoutHelper {
    public record BoxPolicy(Alignment alignment, boolean propagateMinConstraints) implements MeasurePolicy {
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }
}
