package unnamed;

/** Converts a size of two packed floats to an integer size (Compose Size.toIntSize): rounded, width high. */
public final class TimeUtils {
    public static long toIntSize(long size) {
        return (long) Math.round(Offsets.first(size)) << 32 | Math.round(Offsets.second(size)) & 0xFFFFFFFFL;
    }
}
