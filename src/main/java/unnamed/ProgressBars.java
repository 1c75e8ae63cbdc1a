/*
 * Emits "Progress" widget nodes through Widgets.open and close. The determinate form writes its
 * fraction and a whole-percent label into the node's slots; the indeterminate form writes nothing
 * between open and close.
 */
package unnamed;

/** Stands in for the Compose renderer's Material LinearProgressIndicator: a "Progress" node (determinate: its fraction and percent). */
public final class ProgressBars {
    public static void indeterminate(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        Widgets.open(composer, 1981, "Progress", modifier);
        Widgets.close(composer);
    }

    public static void determinate(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, Composer composer, int changed, int defaults) {
        // The supplier is invoked once per call, so the value slot and the label both come from
        // the same reading.
        float fraction = ((Number) progress.invoke()).floatValue();
        Widgets.open(composer, 1982, "Progress", modifier);
        ComposeUpdater.set(ComposeSlots.setValue, composer, fraction);
        // The label clamps to [0, 1] and truncates: 0.456 gives "45%" and 1.3 gives "100%". The
        // value slot keeps the unclamped fraction.
        ComposeUpdater.set(ComposeSlots.setText, composer, (int) (Math.max(0f, Math.min(1f, fraction)) * 100f) + "%");
        Widgets.close(composer);
    }
}
