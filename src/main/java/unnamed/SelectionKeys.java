package unnamed;

/** Semantics keys of text selection. */
public final class SelectionKeys {
    /** The key of a selection handle's SelectionData (Compose SelectionHandleInfoKey). */
    public static final String Selection = "SelectionHandleInfo";
}
