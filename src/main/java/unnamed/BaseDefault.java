package unnamed;

/** Base of the DefaultInstance singleton; it declares nothing. */
public class BaseDefault {
}
