package unnamed;

/** Converts between screen and local positions of pointer input (Compose PositionCalculator). */
public interface InputContext {
}
