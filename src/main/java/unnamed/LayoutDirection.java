package unnamed;

/** Stands in for the Compose renderer's LayoutDirection. */
public enum LayoutDirection {
    Ltr,
    Rtl
}
