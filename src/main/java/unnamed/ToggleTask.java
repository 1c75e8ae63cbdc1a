package unnamed;

/**
 * Restarts the server and/or discovery after a settings change, under the restart lock.
 */
public final class ToggleTask extends SuspendLambda implements Function2 {
    public final TransferViewModel owner;
    public final boolean restartServer;
    public final boolean restartDiscovery;

    public ToggleTask(TransferViewModel owner, boolean restartServer, boolean restartDiscovery, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.restartServer = restartServer;
        this.restartDiscovery = restartDiscovery;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToggleTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        return new ToggleTask(this.owner, this.restartServer, this.restartDiscovery, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TransferViewModel vm = this.owner;
        vm.activeTransfers.runLocked(() -> {
            if (this.restartServer) {
                TransferViewModel.startServer(vm);
            }
            if (this.restartDiscovery) {
                TransferViewModel.startDiscovery(vm);
            }
            return null;
        });
        return Unit.INSTANCE;
    }
}
