package unnamed;

/**
 * The throw helpers of Failures (inherited) together with the alignment lambda of a spaced
 * arrangement (kind 0: every child starts at offset 0 of its slot).
 */
public final class CoroutineUtils extends Failures implements Function2 {
    public final int kind;

    public CoroutineUtils(int kind) {
        this.kind = kind;
    }

    /** (size, layoutDirection) -> the offset of a child inside its slot. */
    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }
}
