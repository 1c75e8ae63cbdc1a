package com.dravenex.hsend;

import android.content.Intent;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

import unnamed.Device;
import unnamed.PeerEndpoint;
import unnamed.Protocol;
import unnamed.TransferState;
import unnamed.TransferViewModel;

/** MainActivity on a free port, its view model, waiting for its state, and this device as a peer. */
abstract class AppRig {
    ActivityController<MainActivity> controller;
    TransferViewModel vm;

    void start(Intent intent) throws Exception {
        HSendStart.usePort(freePort());
        controller = HSendStart.launch(intent);
        vm = controller.get().getViewModel();
        await(() -> state().serverRunning);
    }

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    TransferState state() {
        return (TransferState) vm.uiState.getValue();
    }

    /** This device as a peer on loopback, at port. */
    Device peer(int port) {
        return new Device("Myself", "2.2", null, null, state().fingerprint, false, false, false,
                Collections.singletonList(new PeerEndpoint("127.0.0.1", port, Protocol.HTTP, "untested")));
    }

    /** Lets the main Looper and the background threads run until condition holds (10 s at most). */
    void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in 10 s; state:\n" + HSendStart.describe(state()));
            }
            HSendStart.settle(50L);
        }
    }
}
