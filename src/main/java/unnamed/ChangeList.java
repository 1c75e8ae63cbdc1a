package unnamed;

import java.util.ArrayList;

/** The changes (PointerChange) of an input event, read by position. */
public final class ChangeList extends ArrayList<Object> {
}
