// Stand-in for androidx ComponentActivity: an Activity whose back press goes first to the handler the
// content registers (the NavHost pops its back stack; when it returns false the activity finishes).
package b;

import android.app.Activity;

public class l_2 extends Activity {
    public H4.a onBack;

    @Override
    public void onBackPressed() {
        if (onBack == null || !Boolean.TRUE.equals(onBack.a())) super.onBackPressed();
    }
}
