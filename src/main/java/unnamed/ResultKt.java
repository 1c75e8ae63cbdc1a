package unnamed;

/** The result check at the start of a suspend body (kotlin ResultKt.throwOnFailure). */
public final class ResultKt {
    /** Throws the exception of a failed result. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            throw ResultKt.<RuntimeException>sneaky(((ResultFailure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
