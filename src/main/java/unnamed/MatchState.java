package unnamed;

/** The emoji a CharRangeMatcher handles (emoji2 TypefaceEmojiRasterizer). */
public final class MatchState {
}
