package unnamed;

public final class um1 extends fq {
	public vm1 i;
	public u10 j;
	public wm1 k;
	public ye0 l;
	public Object m;
	public Object n;
	public int p;
	public final vm1 o;

	public um1(vm1 sharedFlow, eq continuation) {
		super(continuation);
		this.o = sharedFlow;
	}

	@Override
	public final Object q(Object result) {
		this.n = result;
		// Stores the result and sets the sign bit of p, then calls o.a with this object.
		this.p |= Integer.MIN_VALUE;
		this.o.a(null, this);
		// Always returns COROUTINE_SUSPENDED, whatever o.a returns.
		return lr.COROUTINE_SUSPENDED;
	}
}
