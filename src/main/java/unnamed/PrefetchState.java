package unnamed;

/** The prefetch state of a lazy layout (Compose LazyLayoutPrefetchState). Nothing is composed ahead in this stand-in. */
public final class PrefetchState {
}
