package unnamed;

/** Stands in for the Compose renderer's RoundedCornerShape (corners larger than half the side make a pill; 0 a rectangle). */
public record RoundedShape(DpValue topStart, DpValue topEnd, DpValue bottomEnd, DpValue bottomStart) {
}
