package unnamed;

/** Which way a selection handle points (Compose SelectionHandleAnchor). */
public enum HandleDirection {
    Left,
    Middle,
    Right
}
