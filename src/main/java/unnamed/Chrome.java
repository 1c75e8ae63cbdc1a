package unnamed;

import java.util.ArrayList;

/**
 * The interaction overlay of a screen: which parts show, the overlay alpha the events animate
 * (animations jump to their target), and the updates queued until it is ready.
 */
public final class Chrome {
    public boolean ready;
    public TabPresent tabs;
    public ToolbarShown toolbar;
    public PanelOpen panel;
    public float alpha;
    public ChromeUpdate lastUpdate;
    public final Pending pending = new Pending();

    public Object applyUpdate(ChromeUpdate update) {
        lastUpdate = update;
        return Unit.INSTANCE;
    }

    /** The parts showing now; with hidden set, none. */
    public ChromeState snapshot(boolean hidden) {
        return hidden ? new ChromeState(null, null, null) : new ChromeState(tabs, toolbar, panel);
    }

    /** Sets the overlay alpha at the end of spec (no frames are drawn). */
    public void animateAlpha(float target, EaseOutCubic spec) {
        alpha = target;
    }

    /** The updates that arrived before the chrome was ready. */
    public static final class Pending {
        private final ArrayList<ChromeUpdate> updates = new ArrayList<>();

        public synchronized boolean post(Object update) {
            return updates.add((ChromeUpdate) update);
        }

        synchronized ArrayList<ChromeUpdate> take() {
            ArrayList<ChromeUpdate> taken = new ArrayList<>(updates);
            updates.clear();
            return taken;
        }
    }
}
