/*
 * Merges paragraph-style overrides into an existing ParagraphSettings. copyWith first checks
 * whether every override is unset, meaning 0 or null, or equal to the style's own value, and in
 * that case returns the same instance. Otherwise it builds a new ParagraphSettings that takes each
 * field from the override when set and from the style when not.
 */
package unnamed;

public abstract class TextStyleMerger {
    public static final int $stable;
    public static final long DEFAULT_MASK;

    static {
        $stable = 0;
        DEFAULT_MASK = TextUnits.unspecified;
    }

    // Values left at 0 or null keep the style's own; an all-zero type byte marks an unspecified line height
    public static final ParagraphSettings copyWith(final ParagraphSettings style, final int alignment, final int direction, final long lineHeight, TextIndentSpec indent, PlatformStyleSpec platformStyle, LineHeightSpec lineHeightStyle, final int lineBreak, final int hyphens, MotionSpec motion) {
        // For example, alignment 0 with every other override null or 0 returns style unchanged,
        // and so does alignment 3 when style.alignment is already 3. A differing alignment skips
        // the remaining checks and goes straight to the merge.
        if (alignment == 0 || alignment == style.alignment) {
            if (((lineHeight & 0xFF00000000L) == 0x0L || TextUnits.areEqual(lineHeight, style.lineHeight))
                    && (indent == null || indent.equals(style.indent))
                    && (direction == 0 || direction == style.direction)
                    && (platformStyle == null || platformStyle.equals(style.platformStyle))
                    && (lineHeightStyle == null || lineHeightStyle.equals(style.lineHeightStyle))
                    && (lineBreak == 0 || lineBreak == style.lineBreak)
                    && (hyphens == 0 || hyphens == style.hyphens)
                    && (motion == null || motion.equals(style.motion))) {
                return style;
            }
        }
        long mergedLineHeight = lineHeight;
        if ((lineHeight & 0xFF00000000L) == 0x0L) {
            mergedLineHeight = style.lineHeight;
        }
        TextIndentSpec mergedIndent = indent;
        if (indent == null) {
            mergedIndent = style.indent;
        }
        int mergedAlignment = alignment;
        if (alignment == 0) {
            mergedAlignment = style.alignment;
        }
        int mergedDirection = direction;
        if (direction == 0) {
            mergedDirection = style.direction;
        }
        final PlatformStyleSpec currentPlatformStyle = style.platformStyle;
        PlatformStyleSpec mergedPlatformStyle;
        // Unlike the other fields, the style's platformStyle is kept only when it exists and no
        // override is given. In every other case the override is used, so if both are null the
        // result is null.
        if (currentPlatformStyle != null && platformStyle == null) {
            mergedPlatformStyle = currentPlatformStyle;
        }
        else {
            mergedPlatformStyle = platformStyle;
        }
        LineHeightSpec mergedLineHeightStyle = lineHeightStyle;
        if (lineHeightStyle == null) {
            mergedLineHeightStyle = style.lineHeightStyle;
        }
        int mergedLineBreak = lineBreak;
        if (lineBreak == 0) {
            mergedLineBreak = style.lineBreak;
        }
        int mergedHyphens = hyphens;
        if (hyphens == 0) {
            mergedHyphens = style.hyphens;
        }
        MotionSpec mergedMotion = motion;
        if (motion == null) {
            mergedMotion = style.motion;
        }
        // Fields that were overridden and fields that were not mix freely, so changing only
        // hyphens copies the other eight values from style.
        return new ParagraphSettings(mergedAlignment, mergedDirection, mergedLineHeight, mergedIndent, mergedPlatformStyle, mergedLineHeightStyle, mergedLineBreak, mergedHyphens, mergedMotion);
    }
}
