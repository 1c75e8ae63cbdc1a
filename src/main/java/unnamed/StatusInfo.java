package unnamed;

import java.io.File;

/** Installing apk needs the "install unknown apps" permission first. */
public final class StatusInfo extends StatusState {
    public final File apk;

    public StatusInfo(File apk) {
        this.apk = apk;
    }
}
