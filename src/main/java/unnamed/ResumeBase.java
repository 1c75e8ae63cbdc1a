package unnamed;

/** A handler node of a job (JobNode): isReusable tells whether it runs on cancellation, handleException gets the cause. */
public abstract class ResumeBase implements Function1 {
    public abstract boolean isReusable();

    public abstract void handleException(Throwable cause);

    @Override
    public final Object invoke(Object cause) {
        handleException((Throwable) cause);
        return Unit.INSTANCE;
    }
}
