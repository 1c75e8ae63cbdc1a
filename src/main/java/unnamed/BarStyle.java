package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * The look of one system bar (androidx SystemBarStyle): its scrims for light and dark mode, a fixed
 * night mode (0 = follow the system) and the dark-mode detector.
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final StyleLambda detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, int nightMode, StyleLambda detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    public final boolean isDark(Resources resources) {
        return (Boolean) detectDarkMode.invoke(resources);
    }

    public final int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }

    /** Where the system enforces contrast itself (API 29+), a bar that follows the system stays clear. */
    public final int getScrimWithEnforcedContrast(boolean isDark) {
        if (nightMode == 0) {
            return Color.TRANSPARENT;
        }
        return getScrim(isDark);
    }
}
