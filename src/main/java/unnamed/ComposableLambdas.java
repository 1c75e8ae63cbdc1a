/*
 * Keeps one ComposableBlock per call site in the composer's next slot, so its identity and key
 * survive across passes.
 */
package unnamed;

/** Stands in for the Compose runtime's rememberComposableLambda(key, tracked = true, block). */
public final class ComposableLambdas {
    public static ComposableBlock remember(int key, Object block, Composer composer) {
        Object value = composer.rememberedValue();
        // An empty slot creates the block; later passes swap in the new block.
        if (value == Remembered.EMPTY) {
            value = new ComposableBlock(key, true, block);
            composer.updateRememberedValue(value);
        } else {
            ((ComposableBlock) value).update(block);
        }
        return (ComposableBlock) value;
    }
}
