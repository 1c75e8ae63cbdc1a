package unnamed;

/** Another name of the Offsets helpers (their static members are inherited). */
public final class PackedFloats extends Offsets {
    private PackedFloats() {
    }
}
