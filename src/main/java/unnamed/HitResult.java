package unnamed;

import java.util.ArrayList;

/** The modifier nodes a hit test found, outer first (Compose HitTestResult). */
public final class HitResult {
    public final ArrayList<Object> entries = new ArrayList<>();

    public void clear() {
        entries.clear();
    }
}
