package unnamed;

public final class um1 extends ContinuationImpl {
	public MutableUiState i;
	public FlowCollector j;
	public DisposableHandle k;
	public Job l;
	public Object m;
	public Object n;
	public int p;
	public final MutableUiState o;

	public um1(MutableUiState sharedFlow, Continuation continuation) {
		super(continuation);
		this.o = sharedFlow;
	}

	@Override
	public final Object resumeWith(Object result) {
		this.n = result;
		// Stores the result and sets the sign bit of p, then calls o.a with this object.
		this.p |= Integer.MIN_VALUE;
		this.o.collect(null, this);
		// Always returns COROUTINE_SUSPENDED, whatever o.a returns.
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}
