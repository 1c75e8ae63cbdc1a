package unnamed;

/** The scope a value is saved in (Compose SaverScope). */
public interface ConvertContext {
}
