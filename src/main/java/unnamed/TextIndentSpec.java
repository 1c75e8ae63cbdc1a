package unnamed;

/** The indents of a paragraph's first and other lines, packed text units (Compose TextIndent). */
public record TextIndentSpec(long firstLine, long restLine) {
}
