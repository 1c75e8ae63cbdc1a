package unnamed;

/** A function of three arguments (kotlin.jvm.functions.Function3). */
public interface Function3 extends Handler {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
