package unnamed;

final class FactoryNode extends ModifierNodeElement {
	public final Function0 factory;

	public FactoryNode(Function0 factory) {
		this.factory = factory;
	}

	@Override
	public final ModifierNode create() {
		return new ClickNode(factory);
	}

	@Override
	public final void update(ModifierNode node) {
		((ClickNode) node).handler = factory;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FactoryNode)) {
			return false;
		}
		// Equality compares factory by reference while hashCode uses factory's own hashCode; equal
		// nodes still share a hash.
		return ((FactoryNode) obj).factory == factory;
	}

	@Override
	public final int hashCode() {
		return factory.hashCode();
	}
}
