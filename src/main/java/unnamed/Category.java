/*
 * Category subtype whose DEFAULT has no name and kind 2.
 */
package unnamed;

public final class Category extends CategoryBase {

    public static final Category DEFAULT = new Category(null, 2);

    public Category(String name, int kind) {
        super(name, kind);
    }

}
