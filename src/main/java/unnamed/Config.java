package unnamed;

/** The configuration a controller resets with. */
public interface Config {
}
