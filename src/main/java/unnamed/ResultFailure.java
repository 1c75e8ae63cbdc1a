/*
 * Wraps a failed result's exception so that ResultKt.throwOnFailure can tell it from a plain value
 * and rethrow it.
 */
package unnamed;

/** The failed value of a runCatching-style result (kotlin Result.Failure). */
public final class ResultFailure implements java.io.Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        // Exceptions are compared with Throwable.equals, which is identity unless a subclass
        // overrides it. Two null exceptions count as equal.
        return other instanceof ResultFailure && java.util.Objects.equals(exception, ((ResultFailure) other).exception);
    }

    @Override
    public final int hashCode() {
        // Matches equals: a null exception hashes to 0.
        return exception == null ? 0 : exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
