package unnamed;

/** A function of two arguments (kotlin.jvm.functions.Function2); also a suspend block (scope, continuation). */
public interface Function2 extends Handler {
    Object invoke(Object arg1, Object arg2);
}
