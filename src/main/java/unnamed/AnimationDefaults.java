/*
 * Static ProvidableLocal created once, with a StringTableBuilder(7) argument.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final ProvidableLocal sharedAnimationSpec;

    static {
        sharedAnimationSpec = new ProvidableLocal(new StringTableBuilder(7));
    }
}
