package unnamed;

/** Stands in for the Compose renderer's Column measure policy. */
public record ColumnPolicy(HorizontalArrangement verticalArrangement, Alignment horizontalAlignment) implements MeasurePolicy {
}
