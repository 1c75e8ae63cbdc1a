package unnamed;

import java.util.Map;

/** The receiver of a measure pass (Compose MeasureScope): it lays out a measured node. */
public interface MeasureContext extends IntrinsicScope {
    boolean isLookingAhead();

    /** A layout of this size whose children placementBlock places (it gets the placement scope). */
    MeasureOutcome layout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
