package unnamed;

/** kotlin array helpers. */
public final class PropertyHelper {
    /** Copies source[start, end) into destination at offset; returns destination. */
    public static int[] copyInto(int[] source, int[] destination, int offset, int start, int end) {
        System.arraycopy(source, start, destination, offset, end - start);
        return destination;
    }
}
