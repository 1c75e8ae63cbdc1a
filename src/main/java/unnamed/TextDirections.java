package unnamed;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

/** Maps a text direction (Compose LayoutCompat TEXT_DIRECTION_*) to the platform's direction heuristic. */
public final class TextDirections {
    /** 0 LTR, 1 RTL, 2 first strong LTR, 3 first strong RTL, 4 any RTL else LTR, 5 the locale's; others first strong LTR. */
    public static TextDirectionHeuristic heuristicFor(int textDirection) {
        switch (textDirection) {
            case 0:
                return TextDirectionHeuristics.LTR;
            case 1:
                return TextDirectionHeuristics.RTL;
            case 3:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case 4:
                return TextDirectionHeuristics.ANYRTL_LTR;
            case 5:
                return TextDirectionHeuristics.LOCALE;
            default:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }
}
