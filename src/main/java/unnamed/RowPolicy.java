package unnamed;

/** Stands in for the Compose renderer's Row measure policy. */
public record RowPolicy(HorizontalArrangement horizontalArrangement, Alignment verticalAlignment) implements MeasurePolicy {
}
