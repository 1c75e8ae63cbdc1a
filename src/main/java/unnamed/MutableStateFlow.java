package unnamed;

/** A state flow whose value can be set (kotlinx MutableStateFlow). */
public interface MutableStateFlow extends StateFlow {
    void setValue(Object value);

    boolean compareAndSet(Object expect, Object update);
}
