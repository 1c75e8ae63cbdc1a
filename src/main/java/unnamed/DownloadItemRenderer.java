/*
 * Draws one transfer as a composable card: a column holding a title that names the peer, a row
 * with the status text and optional details, a progress bar, a height-capped file list and one
 * action button. The fields are captured at construction and read on each invoke, and record
 * supplies every displayed value. Each layout node follows the same sequence: start a reusable
 * node, create it or reuse it, then set the measure policy, locals and key hash, require the
 * current node, and set the modifier. Each conditional part sits in a replace group with its own
 * key and closes that group itself.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DownloadItemRenderer implements Function3 {
   /**
    * Supplies the title, status, counts, timing, speed and file list, and is the change key for
    * the remembered progress provider and list content.
    */
   public final TransferRecord record;
   public final AppStrings strings;
   /**
    * Selects the progress track color: highlight when true, otherwise onSurface at 0.08 alpha.
    */
   public final boolean material;
   public final Context context;
   public final Function0 onCopied;
   public final boolean inProgress;
   public final Function0 onCancel;
   public final Function0 onClose;
   /**
    * Passed unchanged into FileListContent.
    */
   public final MutableValue selected;


   public DownloadItemRenderer(TransferRecord record, AppStrings strings, boolean material, Context context, Function0 onCopied, boolean inProgress, Function0 onCancel, Function0 onClose, MutableValue selected) {
      this.record = record;
      this.strings = strings;
      this.material = material;
      this.context = context;
      this.onCopied = onCopied;
      this.inProgress = inProgress;
      this.onCancel = onCancel;
      this.onClose = onClose;
      this.selected = selected;
   }

   /**
    * Composes the card when shouldExecute allows it and otherwise skips the group. Returns Unit
    * when the card is composed or skipped, and null when the status ordinal is above 5.
    */
   @Override
   public final Object invoke(Object scope, Object composerObj, Object changedObj) {
      NodeSetter setModifier = ComposeSlots.setModifier;
      NodeSetter setKeyHash = ComposeSlots.setCompositeKeyHash;
      NodeSetter setLocals = ComposeSlots.setCompositionLocalMap;
      NodeSetter setPolicy = ComposeSlots.setMeasurePolicy;
      Composer composer = (Composer) composerObj;
      int changed = (Integer) changedObj;
      // The second argument is false only when changed & 17 equals 16. For example, changed 16
      // gives false, while 0 or 17 give true.
      if(composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
         // Full width with 22 of horizontal padding, then a further 28 passed as the fourth edge
         // value.
         Modifier columnModifier = Layouts.paddingEdges(Layouts.paddingSymmetric(Sizes.fillMaxWidth, 22.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 28.0F, 7);
         ColumnPolicy columnPolicy = Columns.measurePolicy(Layouts.columnTop, Alignment.start, composer, 0);
         int columnHash = Long.hashCode(composer.compoundKeyHash);
         LocalValuesMap columnLocals = composer.currentCompositionLocalMap();
         Modifier columnMaterialized = CloseHelper.materialize(composer, columnModifier);
         // Opens the column node; the matching end(true) comes last, after the button.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory constructor = TreeNode.CONSTRUCTOR;
         // While inserting, a new node is built from the constructor; otherwise the existing node
         // at this position is reused.
         if(inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // Policy, locals and key hash are set before requireCurrentNode, and the modifier after
         // it.
         ComposeUpdater.set(setPolicy, composer, columnPolicy);
         ComposeUpdater.set(setLocals, composer, columnLocals);
         ComposeUpdater.set(setKeyHash, composer, columnHash);
         ComposeUpdater.requireCurrentNode(composer);
         ComposeUpdater.set(setModifier, composer, columnMaterialized);
         TransferRecord record = this.record;
         // receiving being false selects sendingTitle over receivingTitle.
         boolean sending = !record.receiving;
         List files = record.files;
         SessionOutcome status = record.status;
         String name = record.peerAlias;
         AppStrings strings = this.strings;
         String title;
         if(sending) {
            // The format string gets the peer alias as its only argument.
            title = String.format(strings.sendingTitle, Arrays.copyOf(new Object[]{name}, 1));
         } else {
            title = String.format(strings.receivingTitle, Arrays.copyOf(new Object[]{name}, 1));
         }

         Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues)composer.consume(ThemeLocals.theme)).typography.title, composer, 0, 0, 131070);
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         Spacers.spacer(composer, Sizes.height(modifier, 6.0F));
         int fileCount = files.size();
         int finishedCount;
         if(files.isEmpty()) {
            finishedCount = 0;
         } else {
            Iterator iterator = files.iterator();
            finishedCount = 0;
            while(iterator.hasNext()) {
               // Counts FINISHED entries only. The increment is checked, so a count that wraps to
               // a negative number throws instead of being shown.
               if(((FileEntry)iterator.next()).status == FileStatus.FINISHED && ++finishedCount < 0) {
                  throw new ArithmeticException("Count overflow has happened.");
               }
            }
         }

         // Chooses the status text by ordinal: 0 is the waiting label, 1 a percentage, 2 the
         // finished label with elapsed time, 3 the error text, 4 the canceled label and 5 the
         // declined label.
         int ordinal = status.ordinal();
         String statusText;
         if(ordinal != 0) {
            if(ordinal != 1) {
               if(ordinal != 2) {
                  if(ordinal != 3) {
                     if(ordinal != 4) {
                        if(ordinal != 5) {
                           // Ordinals above 5 reach noWhenBranchMatched and the method returns
                           // null.
                           CoroutineUtils.noWhenBranchMatched();
                           return null;
                        }

                        statusText = strings.declinedLabel;
                     } else {
                        statusText = strings.canceledLabel;
                     }
                  } else {
                     // The record's own error text is preferred, and failedLabel is used when it
                     // is null.
                     statusText = record.error;
                     if(statusText == null) {
                        statusText = strings.failedLabel;
                     }
                  }
               } else {
                  Long finishedAt = record.finishedAt;
                  // A null finishedAt measures up to the current time. For example, startedAt 1000
                  // and finishedAt 126300 give 125300 ms.
                  long elapsed = (finishedAt != null ? finishedAt.longValue() : System.currentTimeMillis()) - record.startedAt;
                  String finishedLabel = strings.finishedLabel;
                  long seconds = elapsed / 1000L;
                  // A negative duration is shown as 0s.
                  if(seconds < 0L) {
                     seconds = 0L;
                  }

                  long minutes = seconds / 60L;
                  long remainingSeconds = seconds % 60L;
                  // 125 seconds gives "(2m 5s)" after the finished label; 42 seconds gives "(42s)"
                  // with no minutes part.
                  statusText = finishedLabel + " (" + (minutes > 0L ? minutes + "m " + remainingSeconds + "s" : remainingSeconds + "s") + ")";
               }
            } else {
               // progress() is multiplied by 100, truncated and clamped to 0..100: 0.456 gives
               // "45%", and 1.2 gives "100%".
               statusText = MathUtils.coerceIn((int)(record.progress() * 100.0F), 0, 100) + "%";
            }
         } else {
            statusText = strings.waitingLabel;
         }

         FillModifier fillWidth = Sizes.fillMaxWidth;
         RowPolicy rowPolicy = Rows.measurePolicy(Layouts.rowStart, Alignment.centerVertically, composer, 54);
         int rowHash = Long.hashCode(composer.compoundKeyHash);
         LocalValuesMap rowLocals = composer.currentCompositionLocalMap();
         Modifier rowMaterialized = CloseHelper.materialize(composer, fillWidth);
         // Opens the row node, which is closed by end(true) after the detail text.
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposeUpdater.set(setPolicy, composer, rowPolicy);
         ComposeUpdater.set(setLocals, composer, rowLocals);
         ComposeUpdater.set(setKeyHash, composer, rowHash);
         ComposeUpdater.requireCurrentNode(composer);
         ComposeUpdater.set(setModifier, composer, rowMaterialized);
         TextStyleSpec bodyStyle = ThemeAccess.typography(composer).body;
         long statusColor;
         // Only FINISHED_WITH_ERRORS and DECLINED take the error color; every other outcome uses
         // primary.
         if(status != SessionOutcome.FINISHED_WITH_ERRORS && status != SessionOutcome.DECLINED) {
            composer.startReplaceGroup(-1192750380);
            statusColor = ThemeAccess.colors(composer).primary;
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1192834762);
            statusColor = ThemeAccess.colors(composer).error;
            composer.end(false);
         }

         FontWeights weight = FontWeights.medium;
         Texts.text(statusText, new WeightModifier(1.0F, true), statusColor, 0L, weight, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 1572864, 24960, 110520);
         StringListBuilder details = new StringListBuilder(10);
         // The count is shown only for transfers with more than one file; for example, 2 of 5
         // finished gives "2/5".
         if(fileCount > 1) {
            details.add(finishedCount + "/" + fileCount);
         }

         // Speed appears only while TRANSFERRING and above zero, as the formatted size followed by
         // "/s".
         if(status == SessionOutcome.TRANSFERRING) {
            long speed = record.speed;
            if(speed > 0L) {
               details.add(FileUtils.formatFileSize(speed).concat("/s"));
            }
         }

         // The parts are joined with " • ", for example "2/5 • <size>/s"; the result is empty when
         // neither part applies.
         String detailText = ListUtils.joinToString(ComposeUtils.buildList(details), " \u2022 ", null, null, null, 62);
         // With no details nothing is drawn, but an empty group with its own key is still opened
         // and closed.
         if(detailText.length() > 0) {
            composer.startReplaceGroup(-1192022345);
            Spacers.spacer(composer, Sizes.width(modifier, 8.0F));
            TextStyleSpec captionStyle = ThemeAccess.typography(composer).caption;
            Texts.text(detailText, null, ThemeAccess.colors(composer).muted, 0L, null, 0L, null, 0L, 0, false, 1, 0, captionStyle, composer, 0, 27648, 106490);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1191639867);
            composer.end(false);
         }

         // Closes the row node.
         composer.end(true);
         Spacers.spacer(composer, Sizes.height(modifier, 10.0F));
         long trackColor;
         if(this.material) {
            composer.startReplaceGroup(343370616);
            trackColor = ThemeAccess.colors(composer).highlight;
            composer.end(false);
         } else {
            composer.startReplaceGroup(343457106);
            trackColor = Color.withAlpha(0.08F, ThemeAccess.colors(composer).onSurface);
            composer.end(false);
         }

         SessionOutcome waiting = SessionOutcome.WAITING;
         EmptyValue empty = Remembered.EMPTY;
         // WAITING gets the indeterminate bar; every other status gets the determinate bar fed by
         // the remembered provider.
         if(status == waiting) {
            composer.startReplaceGroup(343609471);
            ProgressBars.indeterminate(ThemeAccess.clip(Sizes.height(fillWidth, 7.0F), DimenTokens.circle), 0L, trackColor, 1, 0.0F, composer, 0, 18);
            composer.end(false);
         } else {
            composer.startReplaceGroup(343944674);
            boolean progressChanged = composer.changedInstance(record);
            // The provider is kept across recompositions and rebuilt only when a different record
            // instance arrives or nothing is stored yet.
            Object progress = composer.rememberedValue();
            if(progressChanged || progress == empty) {
               progress = new ProgressLambda(27, record);
               composer.updateRememberedValue(progress);
            }

            ProgressBars.determinate((Function0)progress, ThemeAccess.clip(Sizes.height(fillWidth, 7.0F), DimenTokens.circle), 0L, trackColor, 1, 0.0F, null, composer, 0, 100);
            composer.end(false);
         }

         Spacers.spacer(composer, Sizes.height(modifier, 14.0F));
         // List height is capped at 320, and items are spaced 8 apart.
         Modifier listModifier = Sizes.heightIn(fillWidth, 0.0F, 320.0F, 1);
         SpacedArrangement arrangement = new SpacedArrangement(8.0F, new CoroutineUtils(0));
         boolean recordChanged = composer.changedInstance(record);
         Context context = this.context;
         boolean contextChanged = recordChanged | composer.changedInstance(context);
         Function0 onCopied = this.onCopied;
         // The list content is rebuilt when the record, context, onCopied, strings or trackColor
         // changes.
         boolean inputsChanged = contextChanged | composer.changed(onCopied) | composer.changed(strings) | composer.changedLong(trackColor);
         Object listContent = composer.rememberedValue();
         if(inputsChanged || listContent == empty) {
            listContent = new FileListContent(record, context, onCopied, strings, this.selected, trackColor);
            composer.updateRememberedValue(listContent);
         }

         LazyLists.lazyColumn(listModifier, null, null, arrangement, null, null, false, null, (Function1)listContent, composer, 24582, 494);
         Spacers.spacer(composer, Sizes.height(modifier, 16.0F));
         // While the transfer is in progress a filled "Cancel" button runs onCancel. Otherwise a
         // primary "Done" button runs onClose.
         if(this.inProgress) {
            composer.startReplaceGroup(353158773);
            Modifier buttonModifier = Sizes.height(fillWidth, 46.0F);
            RoundedShape shape = DimenTokens.circle;
            long containerColor = ThemeAccess.colors(composer).container;
            long contentColor = ThemeAccess.colors(composer).onContainer;
            long transparent = Color.transparent;
            // Container and content colors come from the theme, and the two remaining color slots
            // are transparent.
            ButtonColorSet buttonColors = ButtonStyles.colorsFor(((ThemeValues)composer.consume(ThemeLocals.theme)).colors).withColors(containerColor, contentColor, transparent, transparent);
            ComposableBlock label = ComposableLambdas.remember(-486166179, new ButtonLabel(strings, 3), composer);
            Buttons.button(this.onCancel, buttonModifier, false, shape, buttonColors, null, null, label, composer, 805306416, 484);
            composer.end(false);
         } else {
            composer.startReplaceGroup(353714944);
            Modifier buttonModifier = Sizes.height(fillWidth, 46.0F);
            ComposableBlock label = ComposableLambdas.remember(-787630095, new ButtonLabel(strings, 4), composer);
            Widgets.primaryButton(this.onClose, buttonModifier, false, null, label, composer, 24624, 12);
            composer.end(false);
         }

         // Closes the column node opened at the top.
         composer.end(true);
      } else {
         // When shouldExecute declines, none of the card is rebuilt and the composer jumps to the
         // end of this group.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
