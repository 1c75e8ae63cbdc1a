package unnamed;

import java.util.Objects;

/** Stands in for the Compose runtime's Updater (set) and Compose UI's reconcile step of a node being emitted. */
public final class ComposeUpdater {
    /** Sets a property of the current node when it is new or the value differs from last pass's. */
    public static void set(NodeSetter setter, Composer composer, Object value) {
        Object previous = composer.rememberedValue();
        if (composer.inserting || !Objects.equals(previous, value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Checks that a node is being emitted, as Compose's Updater.reconcile(ApplyOnDeactivatedNodeAssertion) does. */
    public static void requireCurrentNode(Composer composer) {
        if (composer.currentNode() == null) {
            throw new IllegalStateException("no node is being emitted");
        }
    }
}
