package unnamed;

/**
 * sharedAnimationSpec is created once, when this class is first initialized.
 */
public abstract class AnimationDefaults {
    public static final LazyDefault sharedAnimationSpec;

    static {
        sharedAnimationSpec = new LazyDefault(new StringTableBuilder(7));
    }
}
