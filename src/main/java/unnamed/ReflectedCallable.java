package unnamed;

/** The reflected form of a callable reference (kotlin KCallable). */
public interface ReflectedCallable {
}
