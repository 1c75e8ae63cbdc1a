package unnamed;

/** The result of measuring a layout (Compose MeasureResult). */
public interface MeasureOutcome {
}
