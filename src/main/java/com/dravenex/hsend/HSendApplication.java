/*
 * Initializes the native layer once per process, before any activity or service is created.
 */
package com.dravenex.hsend;

import android.app.Application;

import com.dravenex.hsend.core.NativeBridge;

public final class HSendApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        NativeBridge.INSTANCE.nativeInit();
    }
}
