// Stands for kotlin.io.CloseableKt (u = closeFinally) and the view-tree saved-state owner lookup
// (x: the owner is the tag 0x7f07009a on the view, as MainActivity sets it).
package j5;

import android.view.View;
import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class d_2 {
    public static void u(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static Object x(View view) {
        return view.getTag(2131165338);
    }
}
