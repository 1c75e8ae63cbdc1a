/*
 * Holds untyped slots that each method casts to what it needs. collectFlags turns an event into
 * pointer changes, hit-tests new presses or hovers, dispatches them and reports the outcome as a
 * bitmask. updateIndex checks and stores an index and moves a window around it.
 */
package unnamed;

public final class InputProcessor {

    public Object pageSink;

    public Object handler;

    public Object source;

    public Object state;

    public boolean running;

    public int collectFlags(InputEvent event, InputContext context, boolean inBounds) {
        HitTracker tracker = (HitTracker) this.pageSink;
        HitResult result = (HitResult) this.state;
        // A call made while another is running returns 0 straight away, and the finally block
        // clears the flag even when dispatch throws.
        if (this.running) {
            return 0;
        }
        int dispatched;
        int movementConsumed;
        int anyConsumed;
        try {
            this.running = true;
            InputEvent produced = ((ChangeProducer) this.source).produce(event, context);
            ChangeList changes = produced.changes;
            // Hover when no change is or was pressed
            boolean hover = true;
            for (int i = 0, size = changes.size(); i < size; i++) {
                PointerChange change = (PointerChange) changes.get(i);
                if (change.pressed || change.previousPressed) {
                    hover = false;
                    break;
                }
            }
            for (int i = 0, size = changes.size(); i < size; i++) {
                PointerChange change = (PointerChange) changes.get(i);
                // Hit-testing is done only for hover, or for a change that just went down; other
                // changes keep the paths already tracked.
                if (hover || CoreFunctions.changedToDown(change)) {
                    NodeUtils.hitTest((TreeNode) this.handler, change.position, (HitResult) this.state, change.type, true);
                    if (!result.entries.isEmpty()) {
                        tracker.addHitPath(change.id, result, CoreFunctions.changedToDown(change));
                        // The shared result is cleared after each change so the next test starts
                        // empty.
                        result.clear();
                    }
                }
            }
            dispatched = tracker.dispatch(produced, inBounds) ? 1 : 0;
            movementConsumed = 0;
            for (int i = 0, size = changes.size(); i < size; i++) {
                PointerChange change = (PointerChange) changes.get(i);
                if (!Offsets.same(CoreFunctions.positionChange(change, true), 0L) && change.isConsumed()) {
                    movementConsumed = 1;
                    break;
                }
            }
            anyConsumed = 0;
            for (int i = 0, size = changes.size(); i < size; i++) {
                if (((PointerChange) changes.get(i)).isConsumed()) {
                    anyConsumed = 1;
                    break;
                }
            }
        }
        finally {
            this.running = false;
        }
        // Bit 0 means dispatched, bit 1 means movement consumed and bit 2 means any change
        // consumed. For example, dispatched plus consumed without movement gives 1|0|4 = 5.
        return dispatched | movementConsumed << 1 | anyConsumed << 2;
    }

    public void updateIndex(int index, int shuttleCount) {
        boolean valid = false;
        if (index >= 0.0f) {
            valid = true;
        }
        if (!valid) {
            ArgChecks.fail("Index should be non-negative (" + index + ')');
        }
        ((IntState) this.handler).setIntValue(index);
        NearestRange nearest = (NearestRange) this.state;
        if (index != nearest.lastIndex) {
            nearest.lastIndex = index;
            // The index is rounded down to a multiple of 30. For index 250 the bucket is 240,
            // giving bounds 140 and 370; for index 75 the bucket is 60 and the lower bound is
            // clamped to 0, giving 0 and 190.
            int bucket = (index / 30) * 30;
            nearest.range.setValue(MathUtilsKt.until(Math.max(bucket - 100, 0), bucket + 130));
        }
        ((IntState) this.pageSink).setIntValue(shuttleCount);
    }
}
