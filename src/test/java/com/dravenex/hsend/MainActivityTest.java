package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppMode;
import unnamed.ComposeHostView;
import unnamed.SelectedSendItem;
import unnamed.TransferState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    private TransferState start(Intent intent) {
        // A free port, so the test's server never meets another one on the default port.
        try (ServerSocket socket = new ServerSocket(0)) {
            HSendStart.usePort(socket.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        controller = HSendStart.launch(intent);
        HSendStart.settle(1500L);
        return state();
    }

    private TransferState state() {
        return (TransferState) controller.get().getViewModel().repository.getValue();
    }

    private String screen() {
        return HSendStart.host(controller.get()).screenText();
    }

    @Test
    public void startsOnTheReceiveScreenWithItsPort() {
        TransferState state = start(new Intent(Intent.ACTION_MAIN));
        assertEquals(AppMode.RECEIVE, state.mode);
        assertTrue(state.serverRunning);
        String screen = screen();
        assertTrue(screen, screen.contains("\"Online\""));
        assertTrue(screen, screen.contains("\"Port " + state.port + "\""));
        assertTrue(screen, screen.contains("\"Quick Save\"") && screen.contains("\"Receive from Web\"") && screen.contains("\"History\""));
    }

    @Test
    public void theNavigationBarSwitchesScreens() {
        start(new Intent(Intent.ACTION_MAIN));
        ComposeHostView host = HSendStart.host(controller.get());
        assertTrue(host.click("Send"));
        HSendStart.settle(100L);
        assertEquals(AppMode.SEND, state().mode);
        assertTrue(screen(), screen().contains("\"1. Choose what to send\""));
        assertTrue(host.click("Settings"));
        HSendStart.settle(100L);
        assertEquals(AppMode.SETTINGS, state().mode);
        assertTrue(screen(), screen().contains("\"Device name\""));
    }

    @Test
    public void sharedTextIsSelectedAndOpensTheSendScreen() {
        TransferState state = start(HSendStart.shareIntent("Hello from another app", null));
        assertEquals(AppMode.SEND, state.mode);
        assertEquals(1, state.selectedItems.size());
        assertEquals("Hello from another app", ((SelectedSendItem) state.selectedItems.get(0)).textContent);
        assertTrue(screen(), screen().contains("\"1. Choose what to send\""));
    }
}
