package unnamed;

/** A function of one argument (kotlin.jvm.functions.Function1). */
public interface Function1 extends Handler {
    Object invoke(Object arg);
}
