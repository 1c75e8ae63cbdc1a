package unnamed;

/**
 * Stands in for the Compose runtime's ComposableLambdaImpl: a composable lambda object. Invoked as
 * `() -> Unit` (composer, changed) or with a receiver scope (scope, composer, changed); the block
 * runs inside a group keyed by `key`, so its remembered values stay its own.
 */
public final class ComposableBlock implements Function2, Function3 {
    public final int key;
    public final boolean tracked;
    private Object block;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** A new pass brings a block with fresh captures. */
    public void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        composer.startReplaceGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        composer.end(false);
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        composer.startReplaceGroup(key);
        Object result = ((Function3) block).invoke(scope, composer, changed);
        composer.end(false);
        return result;
    }
}
