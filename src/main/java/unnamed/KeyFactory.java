package unnamed;

/** The key a value is bound under: its index as text. */
public final class KeyFactory {
    public static String forIndex(int index) {
        return String.valueOf(index);
    }
}
