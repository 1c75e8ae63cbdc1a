package unnamed;

/** Stands in for the Compose renderer's Density: pixels per dp. */
public interface Density {
    float getDensity();
}
