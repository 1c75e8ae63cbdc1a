package unnamed;

/**
 * A value produced on first use (kotlin.Lazy): Images.asyncImage calls getValue() off the main
 * thread, so it may do slow work such as decoding an icon.
 */
public interface Lazy {
    Object getValue();
}
