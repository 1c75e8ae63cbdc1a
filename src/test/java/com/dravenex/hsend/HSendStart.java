package com.dravenex.hsend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity under Robolectric, optionally with a share intent, lets the main
 * Looper and the background work run, then prints the screen and the state's main fields.
 * <pre>
 * mvn -q test -Dtest=HSendStart [-Dhsend.text="some text"] [-Dhsend.files=/path/a,/path/b] [-Dhsend.wait=3000] [-Dhsend.port=4444]
 * </pre>
 * hsend.port sets the Port setting first (the stored setting, as Settings would).
 */
@RunWith(RobolectricTestRunner.class)
public class HSendStart extends AppRig {

    @Test
    public void run() {
        Integer port = Integer.getInteger("hsend.port");
        if (port != null) {
            usePort(port);
        }
        controller = launch(shareIntent(System.getProperty("hsend.text"), System.getProperty("hsend.files")));
        settle(Long.getLong("hsend.wait", 2000L));
        vm = controller.get().getViewModel();
        System.out.println("=== screen ===");
        System.out.println(host(controller.get()).screenText());
        System.out.println("=== state ===");
        System.out.println(describe(state()));
    }
}
