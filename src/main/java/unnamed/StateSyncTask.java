package unnamed;

/**
 * Brings the native server and discovery in line with the state, chosen by label: 0-3 after the
 * selection changed while serving it to browsers (the server restarts with the new file list), 4
 * after the web mode changed (server and discovery restart), 5 at start-up (multicast lock,
 * server, then discovery, so discovery answers for a running server).
 */
public final class StateSyncTask extends SuspendLambda implements Function2 {
    public final TransferViewModel owner;
    public final int label;

    public StateSyncTask(TransferViewModel owner, Continuation completion, int label) {
        super(2, completion);
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        return new StateSyncTask(this.owner, completion, this.label);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TransferViewModel vm = this.owner;
        if (this.label == 5) {
            TransferViewModel.acquireMulticastLock(vm);
        }
        vm.activeTransfers.runLocked(() -> {
            if (vm.cleared) {
                return null;
            }
            TransferViewModel.startServer(vm);
            if (this.label >= 4) {
                TransferViewModel.startDiscovery(vm);
            }
            ToggleTask.stopIfCleared(vm);
            return null;
        });
        return Unit.INSTANCE;
    }
}
