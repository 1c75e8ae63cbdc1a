package unnamed;

/**
 * Equality and hash follow the wrapped result. A null result hashes to 0 and equals another null
 * result.
 */
public final class TypefaceResult {
    public final Object result;

    public TypefaceResult(Object obj) {
        this.result = obj;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TypefaceResult)) {
            return false;
        }
        TypefaceResult other = (TypefaceResult) obj;
        return Intrinsics.equal(this.result, other.result);
    }

    public final int hashCode() {
        Object obj = this.result;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        return "AsyncTypefaceResult(result=" + this.result + ")";
    }
}
