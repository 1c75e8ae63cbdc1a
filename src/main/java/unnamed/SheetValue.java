package unnamed;

/** Stands in for the Compose renderer's SheetValue of a modal bottom sheet. */
public enum SheetValue {
    Hidden,
    Expanded
}
