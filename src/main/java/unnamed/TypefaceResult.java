/*
 * Value wrapper around one result object whose equality and hash follow the wrapped value, with a
 * null value hashing to 0.
 */
package unnamed;

public final class TypefaceResult {
    public final Object result;

    public TypefaceResult(Object result) {
        this.result = result;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TypefaceResult)) {
            return false;
        }
        TypefaceResult other = (TypefaceResult) obj;
        return Intrinsics.equal(this.result, other.result);
    }

    public final int hashCode() {
        Object value = this.result;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    public String toString() {
        return "AsyncTypefaceResult(result=" + this.result + ")";
    }
}
