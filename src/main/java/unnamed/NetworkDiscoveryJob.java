/*
 * A coroutine body that, when discovery has a positive handle, asks the native bridge to scan each
 * /24 network taken from the device's IPv4 addresses and then refreshes the device list. The busy
 * flag in the UI state is set before scanning and cleared in a finally block, so it drops even
 * when a scan throws.
 */
package unnamed;

import com.dravenex.hsend.core.NativeBridge;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * "Scan" (kind 1): probes every address of the local IPv4 /24 networks on the configured port and
 * protocol, then shows the devices discovery knows. The busy flag is set while it runs.
 */
public final class NetworkDiscoveryJob extends SuspendLambda implements Function2 {
    public final TransferViewModel owner;
    public final int kind;

    public NetworkDiscoveryJob(TransferViewModel owner, Continuation completion, int kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        return new NetworkDiscoveryJob(this.owner, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TransferViewModel vm = this.owner;
        long handle = vm.discoveryHandle;
        // A handle of 0 or below returns at once, without touching the busy flag.
        if (handle <= 0L) {
            return Unit.INSTANCE;
        }
        setBusy(vm, true);
        try {
            TransferState state = (TransferState) vm.uiState.getValue();
            Set<String> subnets = new LinkedHashSet<>();
            // Uses state.ips when it holds any, otherwise the addresses read from the system.
            for (String ip : (state.ips.isEmpty() ? (List<String>) FileUtils.getLocalIpv4Addresses() : state.ips)) {
                int dot = ip.lastIndexOf('.');
                if (dot > 0 && ip.indexOf(':') < 0) {
                    subnets.add(ip.substring(0, dot) + ".0/24");
                }
            }
            // The protocol name follows the settings' HTTPS switch.
            String protocol = state.settings.useHttps ? "HTTPS" : "HTTP";
            for (String subnet : subnets) {
                NativeBridge.INSTANCE.nativeDiscoveryScanSubnet(handle, subnet, state.settings.port, protocol);
            }
            vm.refreshDiscoveredDevices();
        } finally {
            setBusy(vm, false);
        }
        return Unit.INSTANCE;
    }

    private static void setBusy(TransferViewModel vm, boolean busy) {
        Object value;
        // Loops until no other writer changed the state between the read and the compare-and-set,
        // so a concurrent update is never overwritten.
        while (!vm.uiState.compareAndSet(value = vm.uiState.getValue(), TransferState.copy((TransferState) value, null, null, null, false, 0,
                null, null, busy, null, null, null, null, null, null, null, null, null, null, false, null, 0x1FFF7F))) {
        }
    }
}
