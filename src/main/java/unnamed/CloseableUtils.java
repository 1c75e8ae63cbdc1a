package unnamed;

/** Another name of the Closeables helper (its static members are inherited). */
public class CloseableUtils extends Closeables {
}
