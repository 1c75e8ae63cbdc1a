package unnamed;

/** The type of a text unit (Compose TextUnitType): unspecified, sp or em, as bits 32-39 of a packed unit. */
public record TextUnitType(long type) {
}
