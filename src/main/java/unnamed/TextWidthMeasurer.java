/*
 * Measures the width a piece of text needs when drawn with a given paint, caching each
 * intermediate result on first use. getDesiredWidth first asks getCachedMetrics for single-line
 * boring metrics. When there are none, it measures the text from getStrippedText instead, then
 * pads the value for certain spans and for letter spacing. The three caches use different
 * sentinels: a boolean flag for the metrics (because null is a valid computed result), null for
 * the stripped text, and NaN for the width. No cache is ever cleared, so the paint must not be
 * changed after the first measurement.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextWidthMeasurer {
    public BoringLayout.Metrics cachedMetrics;
    public final TextPaint paint;
    public final CharSequence text;
    public final int textDirection;
    public boolean metricsComputed;
    public float cachedWidth;
    public float cachedWidthAlt;
    public CharSequence strippedText;

    public TextWidthMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        this.cachedWidth = Float.NaN;
        this.cachedWidthAlt = Float.NaN;
    }

    public final BoringLayout.Metrics getCachedMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.heuristicFor(this.textDirection);
            int sdk = Build.VERSION.SDK_INT;
            CharSequence text = this.text;
            TextPaint paint = this.paint;
            // On API 33 and later a compat helper produces the metrics. Older releases use
            // BoringLayout.isBoring, which returns null for text that cannot be laid out as a
            // single boring line.
            if (sdk >= 33) {
                this.cachedMetrics = BoringLayoutCompat.createMetrics(text, paint, heuristic);
            } else {
                // Right-to-left text is never treated as boring
                this.cachedMetrics = !heuristic.isRtl(text, 0, text.length())
                        ? BoringLayout.isBoring(text, paint, null) : null;
            }
            this.metricsComputed = true;
        }
        return this.cachedMetrics;
    }

    /**
     * CharacterStyle spans that do not affect metrics, such as colors, do not change width, so
     * they are removed from a private copy. The copy is made only when the first such span is
     * found, and text without one is returned unchanged.
     */
    public final CharSequence getStrippedText() {
        CharSequence cached = this.strippedText;
        if (cached == null) {
            CharSequence result = this.text;
            if (result instanceof Spanned) {
                Spanned spanned = (Spanned) result;
                if (SpanUtils.hasSpan(spanned, CharacterStyle.class)) {
                    int length = result.length();
                    CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        SpannableString localSpannable = null;
                        // Keep only the spans that affect measurement
                        for (int i = 0; i < spans.length; i++) {
                            CharacterStyle span = spans[i];
                            if (!(span instanceof MetricAffectingSpan)) {
                                if (localSpannable == null) {
                                    localSpannable = new SpannableString(result);
                                }
                                localSpannable.removeSpan(span);
                            }
                        }
                        if (localSpannable != null) {
                            result = localSpannable;
                        }
                    }
                }
            }
            this.strippedText = result;
            return result;
        }
        return cached;
    }

    public final float getDesiredWidth() {
        float result;
        float width = this.cachedWidth;
        boolean hasLetterSpacing = true;
        if (!Float.isNaN(width)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics metrics = getCachedMetrics();
        // Null metrics map to -1 so that the slower Layout.getDesiredWidth path runs, rounded up
        // with Math.ceil; for example, 40.3 becomes 41.
        float measured = metrics != null ? metrics.width : -1;
        if (measured < 0) {
            measured = (float) Math.ceil(Layout.getDesiredWidth(getStrippedText(), 0, getStrippedText().length(), this.paint));
        }
        // A non-zero width gets 0.5 extra when an EmphasisSpan or InsetSpan is present or letter
        // spacing is set, so 41 becomes 41.5; a zero width stays zero.
        if (measured != 0.0f) {
            CharSequence text = this.text;
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                if (SpanUtils.hasSpan(spanned, EmphasisSpan.class) || SpanUtils.hasSpan(spanned, InsetSpan.class)) {
                    result = measured + 0.5f;
                    this.cachedWidth = result;
                    return result;
                }
            }
            if (this.paint.getLetterSpacing() == 0.0f) {
                hasLetterSpacing = false;
            }
            if (hasLetterSpacing) {
                result = measured + 0.5f;
                this.cachedWidth = result;
                return result;
            }
            result = measured;
        } else {
            result = measured;
        }
        this.cachedWidth = result;
        return result;
    }
}
