/*
 * A composable block selected by branch. In either case it animates a content color from the
 * enabled and selected flags and may attach a wrapper built from a remembered callback. It then
 * emits one box node and provides the animated color to icon inside it. icon is the only lambda
 * invoked: label and alwaysShowLabel only decide whether the wrapper is added. target carries the
 * colors and is cast on each call. When shouldExecute declines, the group is skipped.
 */
package unnamed;

/**
 * The icon of a navigation bar item, in a box whose content color animates to the item's state.
 * Both branches read the colors from ToggleColors and emit the same box node; they differ only in
 * their group keys.
 */
public final class ThemedContentLambda implements Function2 {
   /**
    * 0 selects the first case, and every other value takes the default case.
    */
   public final int branch;
   /**
    * Must be a ToggleColors, because each case casts it when invoked.
    */
   public final Object target;
   public final boolean selected;
   public final boolean enabled;
   /**
    * Passed to animateColor as the spec for moving between colors.
    */
   public final StyleProvider animationSpec;
   public final Function2 label;
   public final boolean alwaysShowLabel;
   public final Function2 icon;


   public ThemedContentLambda(Object target, boolean selected, boolean enabled, StyleProvider animationSpec, Function2 label, boolean alwaysShowLabel, Function2 icon, int branch) {
      this.branch = branch;
      this.target = target;
      this.selected = selected;
      this.enabled = enabled;
      this.animationSpec = animationSpec;
      this.label = label;
      this.alwaysShowLabel = alwaysShowLabel;
      this.icon = icon;
   }

   /**
    * Returns Unit from both cases, whether the content is composed or skipped.
    */
   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int branch = this.branch;
      Unit unit = Unit.INSTANCE;
      NodeFactory constructor = TreeNode.CONSTRUCTOR;
      Modifier modifier = ModifierCompanion.INSTANCE;
      EmptyValue empty = Remembered.EMPTY;
      Function2 icon = this.icon;
      boolean alwaysShowLabel = this.alwaysShowLabel;
      Function2 label = this.label;
      boolean enabled = this.enabled;
      boolean selected = this.selected;
      Object target = this.target;
      switch (branch) {
         case 0: {
            ToggleColors colors = (ToggleColors) target;
            Composer composer = (Composer) composerObj;
            int changed = (Integer) changedObj;
            // The second argument is false only when changed & 3 equals 2.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The inactive color is used when enabled is false. When it is true, the accent
               // color is used if selected is set, else the default color. The animated
               // State is read only at the end, when the content color is provided.
               State color = ThemeHelper.animateColor(!enabled ? colors.inactiveColor : selected ? colors.accentColor : colors.defaultColor, this.animationSpec, null, composer, 0, 12);
               // The semantics wrapper is added only when label is non-null and either
               // alwaysShowLabel or selected is set. Otherwise modifier stays the empty companion.
               if (label != null && (alwaysShowLabel || selected)) {
                  composer.startReplaceGroup(-634794445);
                  // No change key is checked here. The callback is created once, while the slot is
                  // still EMPTY, and the same instance is reused on later passes.
                  Object callback = composer.rememberedValue();
                  if (callback == empty) {
                     callback = new DismissCallback(18);
                     composer.updateRememberedValue(callback);
                  }
                  Function1 properties = (Function1) callback;
                  // A new wrapper is built on each pass; only its callback is remembered.
                  modifier = new SettingsUpdateWrapper(properties);
               } else {
                  // An empty group with its own key, closed by the shared end below.
                  composer.startReplaceGroup(-634793532);
               }
               // Closes whichever replace group was opened above.
               composer.end(false);
               // Children are aligned top-start, and false is passed through to boxMeasurePolicy.
               MeasurePolicy measurePolicy = LayoutHelper.boxMeasurePolicy(Alignment.topStart, false);
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               LocalValuesMap locals = composer.currentCompositionLocalMap();
               Modifier materialized = CloseHelper.materialize(composer, modifier);
               // The box node is created while inserting, reused otherwise, and closed by
               // end(true).
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               // Setters run in a fixed order: policy, locals and key hash, then the modifier
               // after requireCurrentNode.
               ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, measurePolicy);
               ComposeUpdater.set(ComposeSlots.setCompositionLocalMap, composer, locals);
               ComposeUpdater.set(ComposeSlots.setCompositeKeyHash, composer, hashCode);
               ComposeUpdater.requireCurrentNode(composer);
               ComposeUpdater.set(ComposeSlots.setModifier, composer, materialized);
               ProvidableLocal contentColor = ContentColorLocal.local;
               // icon sees the current animated color as its content color.
               ComposeUtils.provideLocal(LocalProvision.provide(((Color) color.getValue()).value, contentColor), icon, composer, 8);
               // Closes the box node.
               composer.end(true);
            } else {
               // On a skipped pass none of the above runs, so the color is not animated and the
               // node is not updated.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            // This branch matches branch 0 except for the group keys.
            ToggleColors colors = (ToggleColors) target;
            Composer composer = (Composer) composerObj;
            int changed = (Integer) changedObj;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Same color choice as in the first case.
               State color = ThemeHelper.animateColor(!enabled ? colors.inactiveColor : selected ? colors.accentColor : colors.defaultColor, this.animationSpec, null, composer, 0, 12);
               if (label != null && (alwaysShowLabel || selected)) {
                  composer.startReplaceGroup(453015884);
                  // As in the first case, the callback is created only while the slot is EMPTY.
                  Object callback = composer.rememberedValue();
                  if (callback == empty) {
                     callback = new DismissCallback(18);
                     composer.updateRememberedValue(callback);
                  }
                  Function1 properties = (Function1) callback;
                  SettingsUpdateWrapper semantics = new SettingsUpdateWrapper(properties);
                  // Here each arm closes its own group before the modifier is assigned, with the
                  // same effect as the shared end in the first case.
                  composer.end(false);
                  modifier = semantics;
               } else {
                  composer.startReplaceGroup(453016797);
                  composer.end(false);
               }
               // From here the box node is built exactly as in the first case.
               MeasurePolicy measurePolicy = LayoutHelper.boxMeasurePolicy(Alignment.topStart, false);
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               LocalValuesMap locals = composer.currentCompositionLocalMap();
               Modifier materialized = CloseHelper.materialize(composer, modifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, measurePolicy);
               ComposeUpdater.set(ComposeSlots.setCompositionLocalMap, composer, locals);
               ComposeUpdater.set(ComposeSlots.setCompositeKeyHash, composer, hashCode);
               ComposeUpdater.requireCurrentNode(composer);
               ComposeUpdater.set(ComposeSlots.setModifier, composer, materialized);
               ProvidableLocal contentColor = ContentColorLocal.local;
               ComposeUtils.provideLocal(LocalProvision.provide(((Color) color.getValue()).value, contentColor), icon, composer, 8);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
