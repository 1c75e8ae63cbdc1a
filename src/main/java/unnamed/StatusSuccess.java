package unnamed;

import java.io.File;

/** The downloaded update package, ready to install. */
public final class StatusSuccess extends StatusState {
    public final File apk;

    public StatusSuccess(File apk) {
        this.apk = apk;
    }
}
