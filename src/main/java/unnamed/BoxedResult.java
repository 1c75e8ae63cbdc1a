/*
 * Wraps a Result value and reports failure only when that value is a ResultFailure, whose
 * exception it then exposes.
 */
package unnamed;

/** A boxed kotlin Result: the value, or a ResultFailure. */
public final class BoxedResult {
    public final Object value;

    public BoxedResult(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof ResultFailure;
    }

    public Throwable exceptionOrNull() {
        return isFailure() ? ((ResultFailure) value).exception : null;
    }

    @Override
    public String toString() {
        // A failure prints through ResultFailure's own toString, while a success prints as
        // Success(value).
        return isFailure() ? value.toString() : "Success(" + value + ")";
    }
}
