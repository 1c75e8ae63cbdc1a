package unnamed;

/** Another name of the StringsKt text helpers (their static members are inherited). */
public class StringUtils extends StringsKt {
}
