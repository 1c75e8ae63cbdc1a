/*
 * Applies a fixed letter spacing, in ems, to the text it spans, both when text is measured and
 * when it is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Letter spacing in ems (Compose LetterSpacingSpanEm). */
public final class InsetSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public InsetSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Setting it while measuring keeps measured widths in step with the spaced glyphs that
        // updateDrawState draws.
        paint.setLetterSpacing(letterSpacing);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }
}
