/*
 * Collects a stream of UI events, forwards chrome updates to the anchor, and keeps a list of
 * interactions that are still in progress. Start events (Opened, Pressed, Scrolled) append to the
 * active list, and their matching end events remove the target they carry, while a shared pressed
 * flag tracks whether any Pressed entry remains. The newest active entry is the dominant one.
 * Whenever it changes, a coroutine is launched in the given scope to animate the anchor toward an
 * alpha chosen from the event type and the current chrome snapshot, or to play an exit transition
 * when nothing is active. The caller supplies the active list and the lastDominant box and both
 * are changed in place, so they carry state from one emission to the next.
 */
package unnamed;

import java.util.ArrayList;

public final class EventStateReducer implements FlowCollector {
    public final Chrome anchor;
    public final CoroutineScope scope;
    public final BoundsFlag pressed;
    public final ArrayList<Event> active;
    public final ValueBox lastDominant;

    public EventStateReducer(BoundsFlag pressed, Chrome anchor, ArrayList<Event> active, ValueBox lastDominant, CoroutineScope scope) {
        this.pressed = pressed;
        this.anchor = anchor;
        this.active = active;
        this.lastDominant = lastDominant;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Event incoming = (Event) value;
        // A ChromeUpdate is applied at once only when the anchor is ready; before that it is
        // posted to anchor.pending. In both cases processing continues through the checks below.
        if (incoming instanceof ChromeUpdate) {
            if (this.anchor.ready) {
                this.anchor.applyUpdate((ChromeUpdate) incoming);
            } else {
                this.anchor.pending.post(incoming);
            }
        }
        if (incoming instanceof Opened) {
            this.active.add(incoming);
        } else if (incoming instanceof Closed) {
            this.active.remove(((Closed) incoming).target);
        } else if (incoming instanceof Pressed) {
            this.active.add(incoming);
            this.pressed.value = true;
        } else if (incoming instanceof Released) {
            // The flag is cleared only when no Pressed entry is left. For example, with two
            // overlapping presses p1 and p2, releasing p2 leaves p1 active, so the flag stays
            // true.
            this.active.remove(((Released) incoming).target);
            boolean anyPressed = false;
            int i = 0;
            int n = this.active.size();
            while (true) {
                if (i >= n) {
                    break;
                }
                Event elem = this.active.get(i);
                if (elem instanceof Pressed) {
                    anyPressed = true;
                    break;
                }
                i++;
            }
            if (!anyPressed) {
                this.pressed.value = false;
            }
        } else if (incoming instanceof Scrolled) {
            this.active.add(incoming);
        } else if (incoming instanceof ScrollEnded) {
            this.active.remove(((ScrollEnded) incoming).target);
        } else if (incoming instanceof Dismissed) {
            this.active.remove(((Dismissed) incoming).target);
        } else {
            // Events that do not change the active set are ignored
            return Unit.INSTANCE;
        }
        // The dominant interaction is the newest one still active, or null when the list is empty.
        Event nextDominant = (Event) ListUtils.lastOrNull(this.active);
        ChromeState chromeState = this.anchor.snapshot(false);
        if (!Intrinsics.equal(this.lastDominant.value, nextDominant)) {
            if (nextDominant != null) {
                // Alpha stays 0 unless the dominant type matches the chrome part it highlights:
                // 0.08 for Opened with tabs present, 0.1 for Pressed with the toolbar shown, and
                // 0.16 for Scrolled with the panel open.
                float targetAlpha = 0.0f;
                if (nextDominant instanceof Opened) {
                    if (chromeState.tabs instanceof TabPresent) {
                        targetAlpha = 0.08f;
                    }
                } else if (nextDominant instanceof Pressed) {
                    if (chromeState.toolbar instanceof ToolbarShown) {
                        targetAlpha = 0.1f;
                    }
                } else if (nextDominant instanceof Scrolled && chromeState.panel instanceof PanelOpen) {
                    targetAlpha = 0.16f;
                }
                EaseOutCubic ease = Transitions.NONE;
                if (!(nextDominant instanceof Opened)) {
                    if (nextDominant instanceof Pressed) {
                        ease = new EaseOutCubic(45, Easing.STANDARD);
                    } else if (nextDominant instanceof Scrolled) {
                        ease = new EaseOutCubic(45, Easing.STANDARD);
                    }
                }
                CoroutineLaunchers.launch(this.scope, null, new AnimateChromeBlock(this.anchor, targetAlpha, ease, null), 3);
            } else {
                // With nothing active, the exit transition depends on the interaction that just
                // ended. Only a finished scroll gets a non-empty ease, EaseOutCubic with 150.
                Event previous = (Event) this.lastDominant.value;
                EaseOutCubic exitEase = Transitions.NONE;
                if (previous instanceof Opened) {
                    exitEase = Transitions.NONE;
                } else if (previous instanceof Pressed) {
                    exitEase = Transitions.NONE;
                } else if (previous instanceof Scrolled) {
                    exitEase = new EaseOutCubic(150, Easing.STANDARD);
                }
                CoroutineLaunchers.launch(this.scope, null, new ActionBlock(this.anchor, exitEase, null, 19), 3);
            }
            if (incoming instanceof Refresh) {
                CoroutineLaunchers.launch(this.scope, null, new ResetChromeBlock(this.anchor, null, 10), 3);
            }
            // The box is updated only on a change, so repeated emissions with the same dominant
            // entry do not relaunch animations.
            this.lastDominant.value = nextDominant;
        }
        return Unit.INSTANCE;
    }
}
