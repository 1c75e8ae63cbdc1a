package unnamed;

import android.view.View;

import com.dravenex.hsend.R;

/** Merged helpers: ranges, the view tree's lifecycle owner (androidx ViewTreeLifecycleOwner.get); setOf comes from StateUtils. */
public final class MathUtilsKt extends StateUtils {
    /** The ints from from to to - 1 (kotlin RangesKt.until). */
    public static IndexRange until(int from, int to) {
        return new IndexRange(from, to - 1);
    }

    public static Object findLifecycleOwner(View view) {
        return ViewTreeOwners.findOwner(view, R.id.view_tree_lifecycle_owner);
    }
}
