package unnamed;

/**
 * Stands in for the Compose renderer: the app's own widgets (primary and secondary buttons, the
 * "glass" surface styling) and the node emission every widget stand-in shares.
 */
public final class Widgets {
    /** Opens a group keyed `key` holding one node of `kind` (null: a plain layout node) with `modifier`. */
    static void open(Composer composer, int key, String kind, Modifier modifier) {
        composer.startReplaceGroup(key);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(TreeNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        ComposeUpdater.set(ComposeSlots.setKind, composer, kind);
        ComposeUpdater.set(ComposeSlots.setModifier, composer, modifier != null ? modifier : ModifierCompanion.INSTANCE);
    }

    /** Closes what open started. */
    static void close(Composer composer) {
        composer.end(true);
        composer.end(false);
    }

    /** Every button: a node clickable through the FactoryNode element, enabled or not, its content inside. */
    static void button(Composer composer, int key, Function0 onClick, Modifier modifier, boolean enabled, Function3 content) {
        open(composer, key, "Button", (modifier != null ? modifier : ModifierCompanion.INSTANCE).then(new FactoryNode(onClick)));
        ComposeUpdater.set(ComposeSlots.setEnabled, composer, enabled);
        content.invoke(RowWeights.INSTANCE, composer, 0);
        close(composer);
    }

    /** The app's full-width primary button; bit 2 of defaults: enabled defaulted (true). */
    public static void primaryButton(Function0 onClick, Modifier modifier, boolean enabled, Padding contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(composer, 1901, onClick, modifier, enabled || (defaults & 4) != 0, content);
    }

    /** The app's secondary (tinted) button; bit 2 of defaults: enabled defaulted (true). */
    public static void secondaryButton(Function0 onClick, Modifier modifier, boolean enabled, long containerColor, long contentColor, Padding contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(composer, 1902, onClick, modifier, enabled || (defaults & 4) != 0, content);
    }

    /** The app's "glass" surface look (background, clip and border), kept as data on the modifier. */
    public static Modifier styled(Modifier modifier, RoundedShape shape, SurfaceStyle style, long color, Composer composer, int changed, int defaults) {
        return modifier.then(new EffectBase("glass", shape, style, color));
    }
}
