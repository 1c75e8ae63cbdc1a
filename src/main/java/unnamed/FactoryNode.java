package unnamed;

final class FactoryNode extends ModifierNodeElement {
	public final Function0 onClick;

	public FactoryNode(Function0 onClick) {
		this.onClick = onClick;
	}

	@Override
	public final ModifierNode create() {
		return new ClickNode(onClick);
	}

	@Override
	public final void update(ModifierNode node) {
		((ClickNode) node).handler = onClick;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FactoryNode)) {
			return false;
		}
		// Equality compares onClick by reference while hashCode uses onClick's own hashCode; equal
		// nodes still share a hash.
		return ((FactoryNode) obj).onClick == onClick;
	}

	@Override
	public final int hashCode() {
		return onClick.hashCode();
	}
}
