package unnamed;

final class FactoryNode extends vq0 {
	public final z40 factory;

	public FactoryNode(z40 factory) {
		this.factory = factory;
	}

	@Override
	public final pq0 c() {
		return new ClickNode(factory);
	}

	@Override
	public final void d(pq0 node) {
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
