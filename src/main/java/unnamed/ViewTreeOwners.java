package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.dravenex.hsend.R;

/**
 * The owners registered on a view or one of its parents (androidx ViewTree*Owner.get): the tag of
 * the nearest view that has one.
 */
public final class ViewTreeOwners {
    public static Object findViewModelStoreOwner(View view) {
        return findOwner(view, R.id.view_tree_view_model_store_owner);
    }

    public static Object findOwner(View view, int tagId) {
        View current = view;
        while (current != null) {
            Object owner = current.getTag(tagId);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
