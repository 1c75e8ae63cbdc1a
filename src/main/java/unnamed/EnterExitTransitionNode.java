/*
 * Layout modifier node that animates a child as it enters or leaves, sizing and placing it from
 * animated states. In measure it picks an alignment for the running transition and builds alpha,
 * scale and transform-origin states from transitionParams into one layer block. It then animates
 * size through enterTransition, offset through exitTransition and a slide through
 * changeSizeTransition, and hands all of it to PlaceAnimatedAction. A look-ahead pass stores the
 * child's size in measuredSizeOverride, which later main passes use as the target size until
 * onReset clears it. Intrinsic measurements go straight to the child.
 */
package unnamed;

public final class EnterExitTransitionNode extends ModifierNode implements MeasuringNode, PlacementAwareNode {
    public TransitionAnimation enterTransition;
    public TransitionAnimation exitTransition;
    public TransitionAnimation changeSizeTransition;
    public TransitionController transitionState;
    public EnterSpec enterData;
    public ExitSpec exitData;
    /**
     * Checked on each measure that is not a look-ahead pass. When it returns false, the child is
     * measured and placed with no animation.
     */
    public Function0 transitionSpecProvider;
    /**
     * Alignment cached for the current transition. It is cleared once the current and target
     * states match, and picked again when the next transition starts.
     */
    public Alignment lastTransitionSpec;
    public EnterExitParams transitionParams;
    public LayerSettings sizeAnimationSpec;
    /**
     * Packed width and height from the last look-ahead measure. The constant set here and in
     * onReset marks it as not recorded, and IntSizeValue.areEqual tests against that constant.
     */
    public long measuredSizeOverride;

    /**
     * Both providers are built once against this node and passed as specs to the slide and size
     * animations on every measure.
     */
    public final TransitionSpecLambda changeSizeProvider;
    public final TransitionSpecLambda enterSizeProvider;

    public EnterExitTransitionNode(final TransitionController transitionState, final TransitionAnimation enterTransition, final TransitionAnimation exitTransition, final TransitionAnimation changeSizeTransition, final EnterSpec enterData, final ExitSpec exitData, final LayerSettings sizeAnimationSpec, final Function0 transitionSpecProvider, final EnterExitParams transitionParams) {
        this.transitionState = transitionState;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.changeSizeTransition = changeSizeTransition;
        this.enterData = enterData;
        this.exitData = exitData;
        this.sizeAnimationSpec = sizeAnimationSpec;
        this.transitionSpecProvider = transitionSpecProvider;
        this.transitionParams = transitionParams;
        this.measuredSizeOverride = -9223372034707292160L;
        this.enterSizeProvider = new TransitionSpecLambda(this, 1);
        this.changeSizeProvider = new TransitionSpecLambda(this, 2);
    }

    /**
     * Intrinsic sizes ignore the animation and report the child's own values, as the other three
     * intrinsic methods do.
     */
    @Override
    public final int minIntrinsicHeight(final IntrinsicScope intrinsicScope, final MeasurableChild measurable, final int size) {
        return measurable.minIntrinsicHeight(size);
    }

    @Override
    public final void onReset() {
        this.measuredSizeOverride = -9223372034707292160L;
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope intrinsicScope, final MeasurableChild measurable, final int size) {
        return measurable.maxIntrinsicHeight(size);
    }

    /**
     * During PreEnter to Visible, the enter spec's size-change alignment wins and the exit spec's
     * is the fallback; in any other segment the order flips. A spec that carries a null alignment
     * is skipped only on the preferred side, while the fallback's alignment is returned as is,
     * possibly null. The result is null when neither side has a size change.
     */
    public final Alignment selectTransitionSpec() {
        if (this.transitionState.segment().matches(VisibilityPhase.PreEnter, VisibilityPhase.Visible)) {
            final SizeChangeSpec enterChange = this.enterData.data.sizeChange;
            if (enterChange != null) {
                final Alignment alignment = enterChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            final SizeChangeSpec exitChange = this.exitData.data.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            final SizeChangeSpec exitChange = this.exitData.data.sizeChange;
            if (exitChange != null) {
                final Alignment alignment = exitChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            final SizeChangeSpec enterChange = this.enterData.data.sizeChange;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }

    @Override
    public final MeasureOutcome measure(final MeasureContext scope, final MeasurableChild measurable, final long constraints) {
        // No transition is running when the current and target states are equal, so the cached
        // alignment is dropped. Otherwise it is chosen only on the first measure of a transition,
        // with topStart when selectTransitionSpec gives null.
        if (this.transitionState.currentState() == this.transitionState.targetState.getValue()) {
            this.lastTransitionSpec = null;
        }
        else if (this.lastTransitionSpec == null) {
            final Alignment selected = this.selectTransitionSpec();
            Alignment spec = selected;
            if (selected == null) {
                spec = Alignment.topStart;
            }
            this.lastTransitionSpec = spec;
        }
        final boolean lookingAhead = scope.isLookingAhead();
        final NoAlignmentLines noLines = NoAlignmentLines.INSTANCE;
        // The look-ahead pass lays the child out at its plain size and records that size as the
        // target for the main pass.
        if (lookingAhead) {
            final PlacedChild placed = measurable.measure(constraints);
            // Width in the high 32 bits, height in the low 32 bits
            final long packedSize = (long) placed.width << 32 | placed.height & 0xFFFFFFFFL;
            this.measuredSizeOverride = packedSize;
            return scope.layout((int)(packedSize >> 32), (int)(packedSize & 0xFFFFFFFFL), noLines, new PlaceChildAction(placed, 1));
        }
        if (!(boolean)this.transitionSpecProvider.invoke()) {
            final PlacedChild placed = measurable.measure(constraints);
            return scope.layout(placed.width, placed.height, noLines, new PlaceChildAction(placed, 2));
        }
        // Alpha, scale and origin are animated only when their animation in transitionParams is
        // present. A missing animation leaves its state null in the layer block.
        final EnterExitParams params = this.transitionParams;
        final TransitionAnimation alphaAnimation = params.alphaAnimation;
        final LayerSettings layer = params.layer;
        final TransitionAnimation scaleAnimation = params.scaleAnimation;
        final TransitionController transition = params.transition;
        final EnterSpec enter = params.enter;
        final TransitionData enterTransitionData = enter.data;
        final ExitSpec exit = params.exit;
        final TransitionAnimation originAnimation = params.originAnimation;
        State alphaValue;
        if (alphaAnimation != null) {
            final EnterExitSpecLambda alphaSpec = new EnterExitSpecLambda(0, enter, exit);
            Float initialAlpha;
            // When the layer is enabled, its current alpha seeds the animation; otherwise there is
            // no initial value.
            if (layer.isEnabled()) {
                initialAlpha = Float.valueOf(layer.alpha);
            }
            else {
                initialAlpha = null;
            }
            alphaValue = alphaAnimation.animate(alphaSpec, initialAlpha, null, new EnterExitValueLambda(enter, exit, layer, 0));
        }
        else {
            alphaValue = null;
        }
        State scaleValue;
        if (scaleAnimation != null) {
            final EnterExitSpecLambda scaleSpec = new EnterExitSpecLambda(1, enter, exit);
            Float initialScale;
            if (layer.isEnabled()) {
                initialScale = Float.valueOf(layer.scale);
            }
            else {
                initialScale = null;
            }
            FloatValueHolder threshold;
            if (layer.isEnabled()) {
                final ThresholdSource source = layer.scaleThreshold;
                float thresholdValue;
                // A NaN threshold from the source, or no source at all, falls back to 0. For
                // example, threshold() returning NaN gives a FloatValueHolder of 0.0.
                if (source != null) {
                    final float raw = source.threshold();
                    Float boxed = raw;
                    if (Float.isNaN(raw)) {
                        boxed = null;
                    }
                    if (boxed != null) {
                        thresholdValue = boxed;
                    }
                    else {
                        thresholdValue = 0.0f;
                    }
                }
                else {
                    thresholdValue = 0.0f;
                }
                threshold = new FloatValueHolder(thresholdValue);
            }
            else {
                threshold = null;
            }
            scaleValue = scaleAnimation.animate(scaleSpec, initialScale, threshold, new EnterExitValueLambda(enter, exit, layer, 1));
        }
        else {
            scaleValue = null;
        }
        OriginValue origin;
        // In PreEnter the enter scale's origin is preferred and the exit's comes second; in other
        // phases the exit's comes first. The origin is null when neither side defines a scale, and
        // it is handed to the origin animation's value lambda.
        if (transition.currentState() == VisibilityPhase.PreEnter) {
            final ScaleSpec enterScale = enterTransitionData.scale;
            if (enterScale != null) {
                origin = new OriginValue(enterScale.origin);
            }
            else {
                final ScaleSpec exitScale = exit.data.scale;
                if (exitScale != null) {
                    origin = new OriginValue(exitScale.origin);
                }
                else {
                    origin = null;
                }
            }
        }
        else {
            final ScaleSpec exitScale = exit.data.scale;
            if (exitScale != null) {
                origin = new OriginValue(exitScale.origin);
            }
            else {
                final ScaleSpec enterScale = enterTransitionData.scale;
                if (enterScale != null) {
                    origin = new OriginValue(enterScale.origin);
                }
                else {
                    origin = null;
                }
            }
        }
        State originValue;
        if (originAnimation != null) {
            final TransitionSpecs originSpec = TransitionSpecs.origin;
            OriginValue initialOrigin;
            if (layer.isEnabled()) {
                initialOrigin = new OriginValue(layer.transformOrigin);
            }
            else {
                initialOrigin = null;
            }
            originValue = originAnimation.animate(originSpec, initialOrigin, null, new LayerBlockLambda(origin, enter, exit, layer));
        }
        else {
            originValue = null;
        }
        // Combines the layer settings with the three animated states, any of which may be null,
        // into one block for placement.
        final LayerBlockLambda layerBlock = new LayerBlockLambda(layer, alphaValue, scaleValue, originValue);
        final PlacedChild placed = measurable.measure(constraints);
        final long measuredSize = (long) placed.width << 32 | placed.height & 0xFFFFFFFFL;
        long targetSize;
        // Once a look-ahead size has been recorded, it becomes the target; otherwise the size just
        // measured is. For example, if look-ahead recorded 200x100 and this pass measures 200x40,
        // the size and offset lambdas receive 200x100 as their target.
        if (!IntSizeValue.areEqual(this.measuredSizeOverride, -9223372034707292160L)) {
            targetSize = this.measuredSizeOverride;
        }
        else {
            targetSize = measuredSize;
        }
        final TransitionAnimation enterTransition = this.enterTransition;
        State sizeValue;
        if (enterTransition != null) {
            sizeValue = enterTransition.animate(this.enterSizeProvider, null, null, new SizeLambda(this, targetSize, 0));
        }
        else {
            sizeValue = null;
        }
        long animatedSize;
        // Without a size animation, the child's measured size is used. Either way,
        // ConstraintUtils.constrain clamps the result to the incoming constraints before it is
        // reported as this node's size.
        if (sizeValue != null) {
            animatedSize = ((IntSizeValue) sizeValue.getValue()).packedValue;
        }
        else {
            animatedSize = measuredSize;
        }
        final long constrainedSize = ConstraintUtils.constrain(constraints, animatedSize);
        final TransitionAnimation exitTransition = this.exitTransition;
        // Offset stays 0 when exitTransition is null.
        long offset = 0L;
        if (exitTransition != null) {
            offset = ((OffsetValue) exitTransition.animate(TransitionSpecs.offset, null, null, new SizeLambda(this, targetSize, 1)).getValue()).packedValue;
        }
        final TransitionAnimation changeSizeTransition = this.changeSizeTransition;
        State slideValue;
        if (changeSizeTransition != null) {
            final LayerSettings sizeSpec = this.sizeAnimationSpec;
            OffsetValue initialOffset;
            if (sizeSpec.isEnabled()) {
                initialOffset = new OffsetValue(sizeSpec.offset);
            }
            else {
                initialOffset = null;
            }
            OffsetPair threshold;
            // The threshold pair comes from Offsets applied to 0L, with NaN mapped to 0, so it
            // does not depend on the node's state.
            if (this.sizeAnimationSpec.isEnabled()) {
                final float rawFirst = Offsets.first(0L);
                Float boxedFirst = rawFirst;
                if (Float.isNaN(rawFirst)) {
                    boxedFirst = null;
                }
                final float first = boxedFirst != null ? boxedFirst.floatValue() : 0.0f;
                final float rawSecond = Offsets.second(0L);
                Float boxedSecond = rawSecond;
                if (Float.isNaN(rawSecond)) {
                    boxedSecond = null;
                }
                final float second = boxedSecond != null ? boxedSecond.floatValue() : 0.0f;
                threshold = new OffsetPair(first, second);
            }
            else {
                threshold = null;
            }
            slideValue = changeSizeTransition.animate(this.changeSizeProvider, initialOffset, threshold, new TransitionSpecLambda(this, targetSize));
        }
        else {
            slideValue = null;
        }
        // Reports the constrained size. PlaceAnimatedAction receives the measured, target and
        // constrained sizes together with the offset, the slide state and the layer block, and
        // places the child from them.
        return scope.layout((int)(constrainedSize >> 32), (int)(constrainedSize & 0xFFFFFFFFL), noLines, new PlaceAnimatedAction(this, slideValue, measuredSize, targetSize, constrainedSize, placed, offset, layerBlock));
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope intrinsicScope, final MeasurableChild measurable, final int size) {
        return measurable.maxIntrinsicWidth(size);
    }

    @Override
    public final void onPlaced(final NodeCoordinates coordinates) {
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicScope intrinsicScope, final MeasurableChild measurable, final int size) {
        return measurable.minIntrinsicWidth(size);
    }
}
