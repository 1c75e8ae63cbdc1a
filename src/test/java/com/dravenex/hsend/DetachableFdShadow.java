package com.dravenex.hsend;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * Stands in for ParcelFileDescriptor.detachFd under Robolectric, whose own detachFd calls a libcore
 * method the JVM lacks: the descriptor number is handed over as on a device, and closing the
 * ParcelFileDescriptor afterwards leaves it open, since it now belongs to whoever took it (the
 * native stand-in reads it through /proc/self/fd). Detached ones are kept reachable so that no
 * collector closes their file.
 */
@Implements(ParcelFileDescriptor.class)
public class DetachableFdShadow extends ShadowParcelFileDescriptor {
    private static final List<ParcelFileDescriptor> DETACHED = new ArrayList<>();

    @RealObject
    private ParcelFileDescriptor real;
    private boolean detached;

    @Implementation
    protected int detachFd() {
        int fd = getFd();
        detached = true;
        synchronized (DETACHED) {
            DETACHED.add(real);
        }
        return fd;
    }

    @Implementation
    @Override
    protected void close() throws IOException {
        if (!detached) {
            super.close();
        }
    }
}
