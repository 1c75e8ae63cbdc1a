package unnamed;

import com.dravenex.hsend.core.NativeBridge;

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
    public final Continuation create(Continuation completion, Object scope) {
        return new ToggleTask(this.owner, this.restartServer, this.restartDiscovery, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TransferViewModel vm = this.owner;
        vm.activeTransfers.runLocked(() -> {
            if (vm.cleared) {
                return null;
            }
            if (this.restartServer) {
                TransferViewModel.startServer(vm);
            }
            if (this.restartDiscovery) {
                TransferViewModel.startDiscovery(vm);
            }
            stopIfCleared(vm);
            return null;
        });
        return Unit.INSTANCE;
    }

    /**
     * A restart that ends after the view model was cleared stops what it started: onCleared may
     * have read the handles before the restart replaced them, and a server or discovery left
     * running would keep the port and answer other devices under this device's name.
     */
    static void stopIfCleared(TransferViewModel vm) {
        if (vm.cleared) {
            NativeBridge.INSTANCE.nativeStopDiscovery(vm.discoveryHandle);
            NativeBridge.INSTANCE.nativeStopServer(vm.serverHandle);
        }
    }
}
