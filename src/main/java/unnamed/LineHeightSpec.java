package unnamed;

/** Where the extra line height goes and which line edges it trims (Compose LineHeightStyle). */
public record LineHeightSpec(float alignment, int trim) {
}
