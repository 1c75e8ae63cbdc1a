/*
 * Immutable spec that turns a clip flag, a size, a color, a shape and one configurable flag into a
 * SpecAnimation node through createAnimation, with value equality over all eight fields. The
 * constructor resolves a missing shape before it stores anything, so shape holds DimenTokens.rect
 * or a DimenTokens result rather than the null it was given. The other three flags are always
 * true.
 */
package unnamed;

public final class AnimatedSpec implements VectorizedSpec {
    public final boolean clip;
    public final float size;
    public final long color;
    public final RoundedShape shape;
    public final boolean checked;
    public final boolean defaultShape;
    public final boolean defaultHandle;
    public final boolean defaultSize;

    public AnimatedSpec(boolean clip, float size, long color, RoundedShape shape, boolean defaultShape) {
        // A null shape is derived from size: a size comparing equal to NaN, or a null DimenTokens
        // result, falls back to DimenTokens.rect.
        if (shape == null) {
            DpValue dp = new DpValue(size);
            if (DpValue.compare(size, Float.NaN)) {
                dp = null;
            }
            RoundedShape sizedShape = dp != null ? DimenTokens.of(dp.value) : null;
            shape = sizedShape == null ? DimenTokens.rect : sizedShape;
        }
        this.clip = clip;
        this.size = size;
        this.color = color;
        this.shape = shape;
        // The only constructor fixes checked, defaultHandle and defaultSize to true, so equals
        // never finds a difference on them between two instances.
        this.checked = true;
        this.defaultShape = defaultShape;
        this.defaultHandle = true;
        this.defaultSize = true;
    }

    /**
     * Passes this spec, wrapped in an IndexedCallback, together with its fields. The argument
     * order must match the SpecAnimation constructor, because the four trailing booleans sit next
     * to each other and a swap would still compile.
     */
    @Override
    public final ModifierNode createAnimation(Callback context) {
        IndexedCallback callback = new IndexedCallback(3, this);
        return new SpecAnimation(context, clip, size, callback, shape, checked, defaultShape, defaultHandle, defaultSize);
    }

    /**
     * Checks clip first, then size through DpValue.compare rather than ==, then color through
     * ColorUtils.equalsLong, then shape through Intrinsics.equal, then the four flags. The first
     * mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        AnimatedSpec spec;
        if (this != other) {
            if (!(other instanceof AnimatedSpec)) {
                return false;
            }
            spec = (AnimatedSpec) other;
            if (clip == spec.clip) {
                if (!DpValue.compare(size, spec.size)) {
                    return false;
                }
                if (!ColorUtils.equalsLong(color, spec.color)) {
                    return false;
                }
                if (!Intrinsics.equal(shape, spec.shape)) {
                    return false;
                }
                if (checked != spec.checked) {
                    return false;
                }
                if (defaultShape != spec.defaultShape) {
                    return false;
                }
                if (defaultHandle != spec.defaultHandle) {
                    return false;
                }
                if (defaultSize != spec.defaultSize) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, starting from clip's hash times 31. It calls
     * shape.hashCode directly, which relies on the constructor having replaced a null shape.
     */
    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(clip) * 31;
        int sizeHash = Hashing.mixFloat(size, hash, 961);
        int colorHash = Hashing.mixLong(sizeHash, 31, color);
        int flagsHash = Hashing.mixBoolean(Hashing.mixBoolean(Hashing.mixBoolean((shape.hashCode() + colorHash) * 31, 31, checked), 31, defaultShape), 31, defaultHandle);
        return Boolean.hashCode(defaultSize) + flagsHash;
    }
}
