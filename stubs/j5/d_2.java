// Stands for the view-tree saved-state owner lookup (minified name; x: the owner is the
// view_tree_saved_state_registry_owner tag on the view, as MainActivity sets it).
package j5;

import android.view.View;

public final class d_2 {
    public static Object x(View view) {
        return view.getTag(com.briretec.playmax.R.id.view_tree_saved_state_registry_owner);
    }
}
