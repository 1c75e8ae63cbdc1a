package unnamed;

/** Stands in for the Compose renderer's ColumnScope (ColumnScopeInstance): the receiver of column content. */
public final class ContentScope {
    public static final ContentScope INSTANCE = new ContentScope();

    private ContentScope() {
    }
}
