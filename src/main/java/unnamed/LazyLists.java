package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/** Stands in for the Compose renderer's LazyColumn: every item is composed (nothing is measured), each in a group of its key. */
public final class LazyLists {
    /** Stands in for LazyListScope (and the item scope its items receive). */
    public static final class Scope {
        final ArrayList<Object> keys = new ArrayList<>();
        final ArrayList<Function3> contents = new ArrayList<>();

        /** Adds one item; `key` (or null for its position) keeps its remembered state when items move. */
        public void item(Object key, Function3 content) {
            keys.add(key);
            contents.add(content);
        }
    }

    /** Bit 4 of defaults: verticalArrangement defaulted (Top). */
    public static void lazyColumn(Modifier modifier, Object state, Object contentPadding, HorizontalArrangement verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object overscrollEffect, Function1 content, Composer composer, int changed, int defaults) {
        Scope scope = new Scope();
        content.invoke(scope);
        Widgets.open(composer, 1971, null, modifier);
        ComposeUpdater.set(ComposeSlots.setMeasurePolicy, composer, new ColumnPolicy((defaults & 16) != 0 ? Layouts.columnTop : verticalArrangement, Alignment.start));
        for (int i = 0; i < scope.contents.size(); i++) {
            Object key = scope.keys.get(i);
            composer.startReplaceGroup(key != null ? Objects.hashCode(key) : i);
            scope.contents.get(i).invoke(scope, composer, 0);
            composer.end(false);
        }
        Widgets.close(composer);
    }
}
