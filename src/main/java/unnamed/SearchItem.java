package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An installed app offered in the "Select Apps" picker: its label, package, version, APK size and
 * APK path.
 */
public final class SearchItem {
    public final String label;
    public final String packageName;
    public final String version;
    public final long size;
    public final String path;

    public SearchItem(String label, String packageName, String version, long size, String path) {
        this.label = label;
        this.packageName = packageName;
        this.version = version;
        this.size = size;
        this.path = path;
    }

    /**
     * The apps installed by the user (and updated system apps) whose APK can be read, sorted by
     * label. It reads every package, so it belongs off the main thread.
     */
    public static List installedApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    && (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
            if (system || info.sourceDir == null || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            File apk = new File(info.sourceDir);
            if (!apk.canRead()) {
                continue;
            }
            String version;
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(info.packageName, 0);
                version = packageInfo.versionName != null ? packageInfo.versionName : "";
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            CharSequence label = packageManager.getApplicationLabel(info);
            apps.add(new SearchItem(label != null ? label.toString() : info.packageName, info.packageName, version, apk.length(),
                    info.sourceDir));
        }
        apps.sort((a, b) -> ((SearchItem) a).label.compareToIgnoreCase(((SearchItem) b).label));
        return apps;
    }
}
