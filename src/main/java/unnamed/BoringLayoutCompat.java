package unnamed;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

/** BoringLayout.isBoring with a direction heuristic (API 33). */
public final class BoringLayoutCompat {
    /** The metrics of a one-line text, or null when the text is not boring. */
    public static BoringLayout.Metrics createMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        return BoringLayout.isBoring(text, paint, heuristic, false, null);
    }
}
