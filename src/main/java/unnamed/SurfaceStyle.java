package unnamed;

/** Stands in for the Compose renderer: the app's "glass" surface style variants. */
public enum SurfaceStyle {
    Regular,
    Subtle
}
