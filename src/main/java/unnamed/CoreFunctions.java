package unnamed;

/** Helpers of pointer changes (Compose PointerEvent.kt). */
public final class CoreFunctions {
    /** The pointer went down with this change (consumed or not). */
    public static boolean changedToDown(PointerChange change) {
        return !change.previousPressed && change.pressed;
    }

    /** How far the pointer moved with this change, a packed Offset; zero for a consumed change unless ignoreConsumed. */
    public static long positionChange(PointerChange change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return Offsets.pack(Offsets.first(change.position) - Offsets.first(change.previousPosition),
                Offsets.second(change.position) - Offsets.second(change.previousPosition));
    }
}
