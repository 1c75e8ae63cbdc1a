package unnamed;

public final class CollectContinuation extends ContinuationImpl {
	public MutableUiState flow;
	public FlowCollector collector;
	public DisposableHandle cancelHandle;
	public Job job;
	public Object lastValue;
	public Object result;
	public int label;
	public final MutableUiState owner;

	public CollectContinuation(MutableUiState sharedFlow, Continuation continuation) {
		super(continuation);
		this.owner = sharedFlow;
	}

	@Override
	public final Object resumeWith(Object result) {
		this.result = result;
		// Stores the result and sets the sign bit of label, then collects again with this object.
		this.label |= Integer.MIN_VALUE;
		this.owner.collect(null, this);
		// Always returns COROUTINE_SUSPENDED, whatever collect returns.
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}
