package unnamed;

/** A modifier node told when it leaves the layout (Modifier.Node.onDetach). */
public interface Detachable {
    void onDetached();
}
