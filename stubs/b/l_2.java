// Stand-in for androidx ComponentActivity: an Activity whose back press goes first to the handler the
// content registers (the NavHost pops its back stack; when it returns false the activity finishes).
package b;

import android.app.Activity;
import kotlin.jvm.functions.Function0;

public class l_2 extends Activity {
    public Function0 onBack;

    @Override
    public void onBackPressed() {
        if (onBack == null || !Boolean.TRUE.equals(onBack.invoke())) super.onBackPressed();
    }
}
