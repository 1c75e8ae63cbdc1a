package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The builder of buildList {} (kotlin ListBuilder): add elements, then build the read-only list. */
public final class StringListBuilder extends ArrayList<Object> {
    public StringListBuilder(int capacity) {
        super(capacity);
    }

    public List<Object> build() {
        return Collections.unmodifiableList(new ArrayList<>(this));
    }
}
