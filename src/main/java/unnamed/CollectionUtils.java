package unnamed;

/** Another name of the ListUtils collection helpers (their static members are inherited). */
public class CollectionUtils extends ListUtils {
}
