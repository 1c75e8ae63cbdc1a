package unnamed;

import android.text.Spanned;

/** Span helpers of compiled text code. */
public final class SpanUtils {
    /** Whether any span of this type is attached to the text. */
    public static boolean hasSpan(Spanned spanned, Class type) {
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }
}
