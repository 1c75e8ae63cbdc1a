package unnamed;

import com.dravenex.hsend.core.NativeCallback;

/**
 * Receives the native discovery's events: each one means the device list changed, so the list in
 * state is read again.
 */
public final class ServerCallbacks implements NativeCallback {
    public final TransferViewModel viewModel;

    public ServerCallbacks(TransferViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onEvent(String event) {
        this.viewModel.refreshDiscoveredDevices();
    }
}
