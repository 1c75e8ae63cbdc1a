/*
 * Applies a fixed letter spacing in pixels to text, both when it is measured and when it is drawn,
 * by converting pixels to the em units TextPaint takes.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Letter spacing in pixels (Compose LetterSpacingSpanPx). */
public final class EmphasisSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public EmphasisSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // A zero text size leaves the spacing as it is, so there is no division by zero; e.g. 2 px
        // on 16 px text sets 0.125 em.
        if (paint.getTextSize() != 0f) {
            paint.setLetterSpacing(letterSpacing / paint.getTextSize());
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
    }
}
