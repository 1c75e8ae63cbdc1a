package unnamed;

/** Another name of the Intrinsics helpers (their static members are inherited). */
public class ObjectUtils extends Intrinsics {
}
