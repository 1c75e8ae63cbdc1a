package unnamed;

/** The platform part of a paragraph style (Compose PlatformParagraphStyle). */
public record PlatformStyleSpec(boolean includeFontPadding) {
}
