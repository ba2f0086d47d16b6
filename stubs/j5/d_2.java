// Stands for the view-tree saved-state owner lookup (minified name; x: the owner is the tag 0x7f07009a
// on the view, as MainActivity sets it).
package j5;

import android.view.View;

public final class d_2 {
    public static Object x(View view) {
        return view.getTag(2131165338);
    }
}
