package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class serves two call sites, picked by branch: 0 reads its colors from ToggleColors and any
 * other value reads them from ShapeScheme. Both branches then emit the same box node.
 */
public final class ThemedContentLambda implements Function2 {
   public final int branch;
   public final Object target;
   public final boolean useAccentColor;
   public final boolean isDark;
   public final StyleProvider style;
   public final Function2 wrapper;
   public final boolean animated;
   public final Function2 innerContent;


   public ThemedContentLambda(Object target, boolean useAccentColor, boolean isDark, StyleProvider style, Function2 wrapper, boolean animated, Function2 innerContent, int branch) {
      this.branch = branch;
      this.target = target;
      this.useAccentColor = useAccentColor;
      this.isDark = isDark;
      this.style = style;
      this.wrapper = wrapper;
      this.animated = animated;
      this.innerContent = innerContent;
   }

   @Override
   public final Object invoke(Object v1, Object v2) {
      int branch = this.branch;
      Unit unit = Unit.INSTANCE;
      NodeFactory constructor = TreeNode.CONSTRUCTOR;
      Modifier modifier = ModifierCompanion.INSTANCE;
      EmptyValue empty = Remembered.EMPTY;
      Function2 innerContent = this.innerContent;
      boolean animated = this.animated;
      Function2 wrapper = this.wrapper;
      boolean isDark = this.isDark;
      boolean useAccentColor = this.useAccentColor;
      Object target = this.target;
      switch (branch) {
         case 0: {
            ToggleColors colors = (ToggleColors) target;
            Composer composer = (Composer) v1;
            int changed = (Integer) v2;
            // The body runs only when shouldExecute agrees. Otherwise skipToGroupEnd keeps the
            // slots from the previous composition untouched.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The inactive color is used when isDark is false. When it is true, the accent
               // color is used if useAccentColor is set, else the default color. The animated
               // State is read only at the end, when the content color is provided.
               State color = ThemeHelper.animateColor(!isDark ? colors.inactiveColor : useAccentColor ? colors.accentColor : colors.defaultColor, this.style, null, composer, 0, 12);
               // The semantics wrapper is added only when wrapper is non-null and either animated
               // or useAccentColor is set. Otherwise modifier stays the empty companion.
               if (wrapper != null && (animated || useAccentColor)) {
                  // Each arm opens a replace group with its own key, and end(false) closes
                  // whichever one ran. This keeps the slot layout consistent across the two arms.
                  composer.startReplaceGroup(-634794445);
                  Object callback = composer.rememberedValue();
                  // The callback is built once, on first composition while the slot still holds
                  // EMPTY. Later recompositions reuse the remembered instance.
                  if (callback == empty) {
                     callback = new DismissCallback(18);
                     composer.updateRememberedValue(callback);
                  }
                  Function1 properties = (Function1) callback;
                  AtomicInteger idCounter = IdCounters.counter;
                  modifier = new SettingsUpdateWrapper(properties);
               } else {
                  composer.startReplaceGroup(-634793532);
               }
               composer.end(false);
               MeasurePolicy measurePolicy = LayoutHelper.boxMeasurePolicy(Alignment.topStart, false);
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               LocalValuesMap locals = composer.currentCompositionLocalMap();
               Modifier materialized = CloseHelper.materialize(composer, modifier);
               // The order here is required: start the reusable node, then create it or reuse it,
               // then set the policy, locals, key hash and modifier. After the content is emitted,
               // end(true) closes the node.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, measurePolicy);
               ComposeUpdater.set(ComposeSlots.setCompositionLocalMap, composer, locals);
               Integer keyHash = hashCode;
               ComposeUpdater.set(ComposeSlots.setCompositeKeyHash, composer, keyHash);
               ComposeUpdater.applyKeyHash(composer);
               ComposeUpdater.set(ComposeSlots.setModifier, composer, materialized);
               ProvidableLocal contentColor = ContentColorLocal.local;
               // innerContent sees the current animated color as its content color.
               ComposeUtils.provideLocal(LocalProvision.provide(((Color) color.getValue()).value, contentColor), innerContent, composer, 8);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            // This branch matches branch 0 except for the color source and the group keys.
            ToggleColors colors = (ToggleColors) target;
            Composer composer = (Composer) v1;
            int changed = (Integer) v2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               State color = ThemeHelper.animateColor(!isDark ? colors.inactiveColor : useAccentColor ? colors.accentColor : colors.defaultColor, this.style, null, composer, 0, 12);
               if (wrapper != null && (animated || useAccentColor)) {
                  composer.startReplaceGroup(453015884);
                  Object callback = composer.rememberedValue();
                  if (callback == empty) {
                     callback = new DismissCallback(18);
                     composer.updateRememberedValue(callback);
                  }
                  Function1 properties = (Function1) callback;
                  AtomicInteger idCounter = IdCounters.counter;
                  SettingsUpdateWrapper semantics = new SettingsUpdateWrapper(properties);
                  composer.end(false);
                  modifier = semantics;
               } else {
                  composer.startReplaceGroup(453016797);
                  composer.end(false);
               }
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
               Integer keyHash = hashCode;
               ComposeUpdater.set(ComposeSlots.setCompositeKeyHash, composer, keyHash);
               ComposeUpdater.applyKeyHash(composer);
               ComposeUpdater.set(ComposeSlots.setModifier, composer, materialized);
               ProvidableLocal contentColor = ContentColorLocal.local;
               ComposeUtils.provideLocal(LocalProvision.provide(((Color) color.getValue()).value, contentColor), innerContent, composer, 8);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
