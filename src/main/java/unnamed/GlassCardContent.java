/*
 * Composable lambda that draws a full-width card. It styles the given modifier with the shape and
 * color, adds padding, and then emits a column layout node. The node's measure policy, composition
 * locals, key hash and modifier are set before the content block runs inside it. When the composer
 * reports no change, the whole group is skipped.
 */
package unnamed;

public final class GlassCardContent implements Function2 {
	public final Modifier modifier;
	public final RoundedShape shape;
	public final long color;
	public final float padding;
	public final ComposableBlock content;

	public GlassCardContent(Modifier modifier, RoundedShape shape, long color, float padding, ComposableBlock content) {
		this.modifier = modifier;
		this.shape = shape;
		this.color = color;
		this.padding = padding;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		Composer composer = (Composer) composerObj;
		int changed = (Integer) changedObj;
		// The low bits of changed decide whether to recompose; when shouldExecute returns false,
		// skipToGroupEnd keeps the previous output.
		if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
			FillModifier fill = Sizes.fillMaxWidth;
			// The order matters: fill width first, then the styled surface, then padding, so the
			// padding sits inside the styled background.
			Modifier cardModifier = Layouts.padding(Widgets.styled(modifier.then(fill), shape, SurfaceStyle.Regular, color, composer, 0, 0), padding);
			ColumnPolicy columnPolicy = Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0);
			// Long.hashCode folds the 64-bit compound key hash to an int (high half XOR low half),
			// which is set below as the composite key hash.
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			LocalValuesMap locals = composer.currentCompositionLocalMap();
			Modifier materialized = CloseHelper.materialize(composer, cardModifier);
			composer.startReusableNode();
			// A new node is created only while inserting; on recomposition the existing node is
			// reused.
			if (composer.inserting) {
				composer.createNode(TreeNode.CONSTRUCTOR);
			} else {
				composer.useNode();
			}
			ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, columnPolicy);
			ComposeUpdater.set(ComposeSlots.setCompositionLocalMap, composer, locals);
			ComposeUpdater.set(ComposeSlots.setCompositeKeyHash, composer, keyHash);
			ComposeUpdater.requireCurrentNode(composer);
			ComposeUpdater.set(ComposeSlots.setModifier, composer, materialized);
			// Content runs between the node start and end(true), so the children it emits attach
			// to this column.
			content.invoke(ContentScope.INSTANCE, composer, 6);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
