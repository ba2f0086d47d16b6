package main;

import O2.I;
import android.app.Activity;
import app.navigation.NavHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The app's root composable (kind 0): the NavController and the NavHost that NavHandler kind 0 fills,
// starting at "splash". Kind 1 is the activity's back press: the back stack pops.
public final class MainContent implements Function2, Function0 {
    public final int kind;
    public final Activity activity;
    public final boolean isPhone;
    public I navigator;

    public MainContent(int kind, Activity activity, boolean isPhone) {
        this.kind = kind;
        this.activity = activity;
        this.isPhone = isPhone;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (this.navigator == null) {
            this.navigator = new I();
            MainContent back = new MainContent(1, this.activity, this.isPhone);
            back.navigator = this.navigator;
            ((b.l_2) this.activity).onBack = back;
        }
        j5.l_2.NavHost(this.navigator, "splash", new NavHandler(this.navigator, 0), (P.p_2) composer);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.navigator.popBackStack());
    }
}
