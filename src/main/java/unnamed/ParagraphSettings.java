package unnamed;

/**
 * The paragraph part of a text style (Compose ParagraphStyle). 0 is "unspecified" for the int
 * values; a line height whose type byte is 0 is unspecified.
 */
public final class ParagraphSettings {
    public final int alignment;
    public final int direction;
    public final long lineHeight;
    public final TextIndentSpec indent;
    public final PlatformStyleSpec platformStyle;
    public final LineHeightSpec lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSpec motion;

    public ParagraphSettings(int alignment, int direction, long lineHeight, TextIndentSpec indent, PlatformStyleSpec platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, MotionSpec motion) {
        this.alignment = alignment;
        this.direction = direction;
        this.lineHeight = lineHeight;
        this.indent = indent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.motion = motion;
    }
}
