// Stand-in for the view-tree lifecycle owner helpers (ViewTreeLifecycleOwner): the owner is a tag
// on the view (0x7f07009c, view_tree_lifecycle_owner in res/values/public.xml).
package androidx.lifecycle;

import android.view.View;

public final class M_2 {
    public static Object g(View view) {
        return view.getTag(2131165340);
    }

    public static void m(View view, Object owner) {
        view.setTag(2131165340, owner);
    }

    // the back-pressed dispatcher owner tag (0x7f07009b)
    public static Object h(View view) {
        return view.getTag(2131165339);
    }
}
