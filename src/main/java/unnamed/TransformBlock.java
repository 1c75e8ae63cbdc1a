package unnamed;

/**
 * The body of LatestTransformFlow (transformLatest): for each upstream value it cancels and joins
 * the transform still running for the previous value, then starts the transform for the new one.
 */
public final class TransformBlock extends SuspendLambda implements Function2 {
    public final LatestTransformFlow owner;
    public final FlowCollector collector;
    public Object scope;

    public TransformBlock(LatestTransformFlow owner, FlowCollector collector, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.collector = collector;
    }

    @Override
    public Continuation create(Continuation continuation, Object scope) {
        TransformBlock block = new TransformBlock(owner, collector, continuation);
        block.scope = scope;
        return block;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        LaunchedJob[] previous = new LaunchedJob[1];
        return owner.flow.collect((value, cont) -> {
            if (previous[0] != null) {
                previous[0].cancel(null);
                previous[0].join(cont);
            }
            previous[0] = CoroutineLaunchers.launch(scope, null,
                    (s, c) -> owner.content.invoke(collector, value, c), 3);
            return Unit.INSTANCE;
        }, scope.getScopeJob());
    }
}
