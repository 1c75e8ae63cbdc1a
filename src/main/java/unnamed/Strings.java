package unnamed;

/** Another name of the Intrinsics helpers (their static members are inherited). */
public class Strings extends Intrinsics {
}
