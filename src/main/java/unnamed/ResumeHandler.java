/*
 * Handler that, when called with an exception, resumes a waiter node's claimed continuation with a
 * proposed value through the parent. If that fails on two attempts, it completes the parent
 * instead. The throwable itself is never inspected, and the handler reports itself as not
 * reusable.
 */
package unnamed;

public final class ResumeHandler extends ResumeBase {
    public final Cancellable parent;
    public final WaiterNode node;
    public final ContinuationRef continuation;
    public final Object proposed;

    public ResumeHandler(Cancellable cancellable, WaiterNode node, ContinuationRef continuation, Object proposed) {
        this.parent = cancellable;
        this.node = node;
        this.continuation = continuation;
        this.proposed = proposed;
    }

    @Override
    public final boolean isReusable() {
        return false;
    }

    /**
     * A successful first resume ends the method at once. Otherwise the owner is notified, the
     * continuation is claimed afresh and resumed once more, and only then does the method fall
     * back to prepareResume.
     */
    @Override
    public final void handleException(Throwable e) {
        ContinuationRef ref = this.continuation;
        ContinuationRef claimed = Cancellable.claim(ref);
        Cancellable completion = parent;
        WaiterNode waiterNode = this.node;
        Object proposed = this.proposed;

        if (claimed == null || !completion.tryResumeWith(waiterNode, claimed, proposed)) {
            // Close the owner queue to new entries, then retry once before completing
            waiterNode.owner.dispatch(new TaskHandle(2), 2);
            ContinuationRef reclaimed = Cancellable.claim(ref);
            if (reclaimed == null || !completion.tryResumeWith(waiterNode, reclaimed, proposed)) {
                completion.complete(completion.prepareResume(waiterNode, proposed));
                return;
            }
        }
    }
}
