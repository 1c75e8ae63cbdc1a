package unnamed;

/** Saves a value into a saveable form (Compose Saver): convert(scope, value) gives that form, or null. */
public interface ValueConverter {
    Object convert(ConvertContext context, Object value);
}
