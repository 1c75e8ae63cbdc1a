package unnamed;

/** Which selection handle (Compose Handle). */
public enum SelectionAnchor {
    Cursor,
    SelectionStart,
    SelectionEnd
}
