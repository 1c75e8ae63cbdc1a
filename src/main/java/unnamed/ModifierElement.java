/*
 * Describes a modifier node configured by a state, an orientation, enabled and reversed flags and
 * an optional insets callback. create builds a fresh ModifierNodeImpl, and update rewrites an
 * existing one with the identical argument list, three leading nulls included; the two lists must
 * stay alike. equals and hashCode cover the same five fields.
 */
package unnamed;

final class ModifierElement extends ModifierNodeElement {
    public final State state;
    public final Orientation orientation;
    public final boolean enabled;
    public final boolean reversed;
    public final Callback insets;

    public ModifierElement(State state, Orientation orientation, boolean enabled, boolean reversed, Callback insets) {
        this.state = state;
        this.orientation = orientation;
        this.enabled = enabled;
        this.reversed = reversed;
        this.insets = insets;
    }

    @Override
    public final ModifierNode create() {
        return new ModifierNodeImpl(null, null, null, insets, orientation, state, enabled, reversed);
    }

    /**
     * The cast assumes the node came from create on this element type; any other node type throws
     * ClassCastException.
     */
    @Override
    public final void update(ModifierNode node) {
        ((ModifierNodeImpl) node).update(null, null, null, insets, orientation, state, enabled, reversed);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModifierElement)) {
            return false;
        }

        ModifierElement element = (ModifierElement) other;

        if (!Intrinsics.equal(this.state, element.state)) {
            return false;
        }
        if (this.orientation != element.orientation) {
            return false;
        }
        if (this.enabled != element.enabled) {
            return false;
        }
        if (this.reversed != element.reversed) {
            return false;
        }
        if (Intrinsics.equal(this.insets, element.insets)) {
            return true;
        }
        return false;
    }

    /**
     * state must be non-null here because it is dereferenced directly, while a null insets
     * contributes 0 before the final multiplication by 31.
     */
    @Override
    public final int hashCode() {
        int hash = state.hashCode() * 31;
        int flags = Hashing.mixBoolean(Hashing.mixBoolean((this.orientation.hashCode() + hash) * 961, 31, this.enabled), 961, this.reversed);
        Callback insets = this.insets;
        return (flags + (insets != null ? insets.hashCode() : 0)) * 31;
    }
}
