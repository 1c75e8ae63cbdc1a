/*
 * Modifier element pairing two SettingsUpdate callbacks. create builds a FunctionPairNodeImpl
 * holding both, and update writes them onto an existing node instead of replacing it.
 */
package unnamed;

final class FunctionPairNode extends ModifierNodeElement {
    public final SettingsUpdate first;
    public final SettingsUpdate second;

    public FunctionPairNode(SettingsUpdate first, SettingsUpdate second) {
        this.first = first;
        this.second = second;
    }

    public final ModifierNode create() {
        FunctionPairNodeImpl node = new FunctionPairNodeImpl();
        node.first = this.first;
        node.second = this.second;
        return node;
    }

    public final void update(ModifierNode modifierNode) {
        FunctionPairNodeImpl node = (FunctionPairNodeImpl) modifierNode;
        node.first = this.first;
        node.second = this.second;
    }

    /**
     * Both callbacks are compared by reference, so two elements built from distinct but equivalent
     * callback objects count as different.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionPairNode)) {
            return false;
        }
        FunctionPairNode other = (FunctionPairNode) obj;
        if (this.first != other.first) {
            return false;
        }
        return this.second == other.second;
    }

    /**
     * Combines the hashes as first*31 + second, with null counting as 0; for example, hashes 5 and
     * 7 give 5*31 + 7 = 162. Identical references give identical hashes, which keeps this
     * consistent with equals.
     */
    public final int hashCode() {
        SettingsUpdate first = this.first;
        int secondHash = 0;
        int firstHash = 0;
        if (first != null) {
            firstHash = first.hashCode();
        }
        int result = firstHash * 31;
        SettingsUpdate second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return result + secondHash;
    }
}
