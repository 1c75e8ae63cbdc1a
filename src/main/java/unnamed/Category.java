package unnamed;

public final class Category extends CategoryBase {

    /**
     * Shared default instance, built with a null string.
     */
    public static final Category DEFAULT = new Category((String) null, 2);

    public Category(String str, int i) {
        super(str, i);
    }

}
