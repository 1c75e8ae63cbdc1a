package unnamed;

public final class GlassCardContent implements Function2 {
	public final Modifier modifier;
	public final RoundedShape textStyle;
	public final long packedSize;
	public final float alpha;
	public final ComposableBlock colorProvider;

	public GlassCardContent(Modifier modifier, RoundedShape textStyle, long packedSize, float alpha, ComposableBlock colorProvider) {
		this.modifier = modifier;
		this.textStyle = textStyle;
		this.packedSize = packedSize;
		this.alpha = alpha;
		this.colorProvider = colorProvider;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1) {
		Composer composer = (Composer) arg0;
		int changed = (Integer) arg1;
		// Bit 0 of changed is passed on; a low two-bit value of 2 makes the second argument false.
		// For example, changed 6 (binary 110) gives 6 & 3 = 2.
		if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
			FillModifier element = Sizes.fillMaxWidth;
			Modifier fontSize = Layouts.padding(Widgets.styled(modifier.then(element), textStyle, SurfaceStyle.Regular, packedSize, composer, 0, 0), alpha);
			ColumnPolicy vert = Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0);
			// Long.hashCode folds the 64-bit T to an int (high half XOR low half), which is stored
			// below under a2.I.
			int p = Long.hashCode(composer.compoundKeyHash);
			LocalValuesMap locals = composer.currentCompositionLocalMap();
			Modifier mat = CloseHelper.materialize(composer, fontSize);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(TreeNode.CONSTRUCTOR);
			} else {
				composer.useNode();
			}
			ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, vert);
			ComposeUpdater.set(ComposeSlots.setCompositionLocalMap, composer, locals);
			Integer hash = p;
			ComposeUpdater.set(ComposeSlots.setCompositeKeyHash, composer, hash);
			ComposeUpdater.applyKeyHash(composer);
			ComposeUpdater.set(ComposeSlots.setModifier, composer, mat);
			Integer flags = 6;
			colorProvider.invoke(ContentScope.INSTANCE, composer, flags);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
