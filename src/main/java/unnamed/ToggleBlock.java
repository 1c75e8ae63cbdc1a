/*
 * Runs a mutation as a two-step suspend state machine. create makes a fresh copy bound to the
 * given job. At label 0, invokeSuspend begins the mutation and runs block. The mutation is ended
 * either right away or, if block suspended, when the copy is resumed.
 */
package unnamed;

/** The body of ToggleStateHolder's mutate (Compose MutatorMutex.mutate): runs block as the only mutation, with its priority. */
public final class ToggleBlock extends SuspendLambda implements Function2 {
    public final ToggleAction action;
    public final ToggleStateHolder holder;
    public final ExecuteSuspend block;
    public Job job;
    public int label;

    public ToggleBlock(ToggleAction action, ToggleStateHolder holder, ExecuteSuspend block, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.holder = holder;
        this.block = block;
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        ToggleBlock copy = new ToggleBlock(action, holder, block, completion);
        copy.job = (Job) scope;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            // The label is set before block runs, so a resumption skips straight to ending the
            // mutation.
            holder.begin(action, job);
            label = 1;
            try {
                result = block.invoke(this);
            } catch (Throwable e) {
                // End the mutation on a thrown error too, so the holder is not left marked as
                // busy.
                holder.end(job);
                throw e;
            }
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // Returns without ending; end runs when this continuation is resumed with label 1.
                return result;
            }
        }
        holder.end(job);
        // Runs after end, so the holder is released even when the result carries a failure.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
