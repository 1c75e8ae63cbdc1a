package unnamed;

/** Stands in for the Compose renderer's Orientation of a scrollable. */
public enum Orientation {
    Vertical,
    Horizontal
}
