package unnamed;

/** Another name of the MathUtils range helpers (their static members are inherited). */
public class RangeMath extends MathUtils {
}
