package unnamed;

/** Thrown after a call that never returns normally has returned (KotlinNothingValueException). */
public final class HaltException extends RuntimeException {
}
