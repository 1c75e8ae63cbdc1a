package com.dravenex.hsend;

import static org.junit.Assert.assertTrue;

import com.dravenex.hsend.core.NativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HSendApplicationTest {
    @Test
    public void startLoadsTheNativeLibrary() {
        // The manifest's application ran onCreate, whose nativeInit loaded hsend_android.
        assertTrue(RuntimeEnvironment.getApplication() instanceof HSendApplication);
        assertTrue(NativeBridge.INSTANCE.nativeCreateCancelToken() > 0);
    }
}
