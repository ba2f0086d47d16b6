// Stand-in for the view-tree lifecycle owner helpers (ViewTreeLifecycleOwner): the owner is a tag
// on the view (view_tree_lifecycle_owner, kept at 0x7f07009c in res/values/public.xml).
package androidx.lifecycle;

import android.view.View;

public final class M_2 {
    public static Object g(View view) {
        return view.getTag(com.briretec.playmax.R.id.view_tree_lifecycle_owner);
    }

    public static void m(View view, Object owner) {
        view.setTag(com.briretec.playmax.R.id.view_tree_lifecycle_owner, owner);
    }

    // the back-pressed dispatcher owner tag
    public static Object h(View view) {
        return view.getTag(com.briretec.playmax.R.id.view_tree_on_back_pressed_dispatcher_owner);
    }
}
