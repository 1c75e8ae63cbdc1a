package unnamed;

/** The receiver of an intrinsic-size query (Compose IntrinsicMeasureScope). */
public interface IntrinsicScope {
}
