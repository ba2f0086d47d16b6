// Stand-in for Compose's Composer (Compose for Android can't run here): what a screen emits becomes a plain
// Android view (TextView, Button, ImageView, LinearLayout) inside the ComposeView stand-in A0.M0_2.
package P;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class p_2 {
    public final A0.M0_2 root;
    public ViewGroup parent;
    // the view-model store of the route being shown (the NavHost sets it), else the root's
    public androidx.lifecycle.ViewModelStore store;

    public p_2(A0.M0_2 root, ViewGroup parent, androidx.lifecycle.ViewModelStore store) {
        this.root = root;
        this.parent = parent;
        this.store = store;
    }

    public android.content.Context context() {
        return root.getContext();
    }

    public <V extends View> V add(V view) {
        parent.addView(view);
        return view;
    }

    public TextView text(String s) {
        TextView v = new TextView(context());
        v.setText(s);
        return add(v);
    }

    public Button button(String label, final H4.a onClick) {
        Button v = new Button(context());
        v.setText(label);
        v.setOnClickListener(view -> onClick.a());
        return add(v);
    }

    // the address is kept as content description; nothing is fetched
    public ImageView image(String url) {
        ImageView v = new ImageView(context());
        v.setContentDescription(url);
        return add(v);
    }

    // a plain bar, fraction (0 to 1) of it filled
    public ProgressBar bar(float fraction) {
        ProgressBar v = new ProgressBar(context(), null, android.R.attr.progressBarStyleHorizontal);
        v.setProgress(Math.round(fraction * 100));
        return add(v);
    }

    // content.b(composer) emits the children
    public LinearLayout column(H4.c_2 content) {
        return group(LinearLayout.VERTICAL, content, null, null);
    }

    public LinearLayout row(H4.c_2 content) {
        return group(LinearLayout.HORIZONTAL, content, null, null);
    }

    // a column with item.j(composer, element) for each element
    public LinearLayout list(Iterable<?> items, H4.e_2 item) {
        return group(LinearLayout.VERTICAL, null, items, item);
    }

    private LinearLayout group(int orientation, H4.c_2 content, Iterable<?> items, H4.e_2 item) {
        LinearLayout v = add(new LinearLayout(context()));
        v.setOrientation(orientation);
        ViewGroup outer = parent;
        parent = v;
        try {
            if (content != null) content.b(this);
            if (items != null) for (Object o : items) item.j(this, o);
        } finally {
            parent = outer;
        }
        return v;
    }

    // the value now; the content is re-run when the flow's value changes
    public <T> T collect(kotlinx.coroutines.flow.StateFlow<T> flow) {
        T value = flow.getValue();
        root.observe(flow, value);
        return value;
    }

    // kept across re-runs of the content, per route
    public Object remember(Object key, H4.a init) {
        java.util.List<Object> k = java.util.Arrays.asList(store, key);
        java.util.Map<Object, Object> m = root.remembered;
        if (!m.containsKey(k)) m.put(k, init.a());
        return m.get(k);
    }

    // produceState: null until the suspend block (scope, continuation) returns (run once per route on
    // Dispatchers.IO), then its result
    public Object produceState(Object key, kotlin.jvm.functions.Function2 block) {
        java.util.List<Object> k = java.util.Arrays.asList(store, key);
        kotlinx.coroutines.flow.MutableStateFlow<Object> flow = (kotlinx.coroutines.flow.MutableStateFlow<Object>) root.remembered.get(k);
        if (flow == null) {
            flow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
            root.remembered.put(k, flow);
            root.launch(block, flow);
        }
        return collect(flow);
    }

    // the view model of this route, made once by factory (as viewModel { ... })
    public Object viewModel(String key, kotlin.jvm.functions.Function1 factory) {
        androidx.lifecycle.ViewModel vm = store.get(key);
        if (vm == null) {
            vm = (androidx.lifecycle.ViewModel) factory.invoke(new B1.b_2());
            store.put(key, vm);
        }
        return vm;
    }

    // re-run the content (after a change the screen doesn't observe)
    public void invalidate() {
        root.recompose();
    }
}
