package unnamed;

/** A function of no arguments (kotlin.jvm.functions.Function0). */
public interface Function0 extends Handler {
    Object invoke();
}
