// Stand-in for Compose's ComposeView (Compose for Android can't run here): a FrameLayout that runs its content
// with the plain composer P.p_2 into a column that scrolls, and runs it again when an observed StateFlow changes
// or recompose() is called.
package A0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public class M0_2 extends FrameLayout {
    private X.a content;
    private boolean pending;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    private final List<Job> observers = new ArrayList<>();
    public final Map<Object, Object> remembered = new HashMap<>();
    public final androidx.lifecycle.ViewModelStore store = new androidx.lifecycle.ViewModelStore();

    public M0_2(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(X.a content) {
        this.content = content;
        render();
    }

    // runs the content again on the main thread (coalesced)
    public void recompose() {
        if (pending) return;
        pending = true;
        handler.post(() -> {
            pending = false;
            render();
        });
    }

    void render() {
        for (Job job : observers) job.cancel(null);
        observers.clear();
        removeAllViews();
        android.widget.ScrollView scroll = new android.widget.ScrollView(getContext());
        android.widget.LinearLayout column = new android.widget.LinearLayout(getContext());
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        scroll.addView(column);
        addView(scroll);
        if (content != null) content.invoke(new P.p_2(this, column, store), 0);
    }

    // runs a suspend block on Dispatchers.IO and puts its result into flow
    public void launch(kotlin.jvm.functions.Function2 block, final kotlinx.coroutines.flow.MutableStateFlow<Object> flow) {
        final kotlinx.coroutines.Deferred<Object> result = kotlinx.coroutines.BuildersKt.async(
                scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        result.invokeOnCompletion(error -> {
            if (error == null) flow.setValue(result.getCompleted());
            else android.util.Log.w("ComposeView", "produceState failed", error);
            return kotlin.Unit.INSTANCE;
        });
    }

    public <T> void observe(StateFlow<T> flow, final T seen) {
        observers.add(FlowKt.launchIn(FlowKt.onEach(flow, (value, cont) -> {
            if (!Objects.equals(value, seen)) recompose();
            return kotlin.Unit.INSTANCE;
        }), scope));
    }
}
