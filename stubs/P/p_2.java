// Stand-in for Compose's Composer (Compose for Android can't run here): what a screen emits becomes a plain
// Android view (TextView, Button, EditText, ImageView, LinearLayout, GridLayout) inside the ComposeView stand-in
// A0.M0_2, in the colours and sizes that Style gives.
package P;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class p_2 {
    public final A0.M0_2 root;
    public ViewGroup parent;
    // the view-model store of the route being shown (the NavHost sets it), else the root's
    public androidx.lifecycle.ViewModelStore store;

    public p_2(A0.M0_2 root, ViewGroup parent, androidx.lifecycle.ViewModelStore store) {
        this.root = root;
        this.parent = parent;
        this.store = store;
        root.setBackgroundColor(Style.background());
    }

    public android.content.Context context() {
        return root.getContext();
    }

    // each part at its own size, after the parts before it (one under another in a column, side by side in a row)
    public <V extends View> V add(V view) {
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    // the view at width and height in dp
    private <V extends View> V size(V view, float width, float height) {
        float density = context().getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (width * density);
        params.height = (int) (height * density);
        view.setLayoutParams(params);
        return view;
    }

    private <V extends TextView> V styled(V v, String s) {
        v.setText(s);
        v.setTextColor(Style.text());
        v.setTextSize(Style.textSize());
        return add(v);
    }

    public TextView text(String s) {
        return styled(new TextView(context()), s);
    }

    // a card, focused with a border in the focus colour
    public Button button(String label, final Function0 onClick) {
        Button v = styled(new Button(context()), label);
        GradientDrawable focused = new GradientDrawable();
        focused.setColor(Style.cardFocused());
        focused.setStroke(4, Style.focus());
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_focused}, focused);
        states.addState(new int[0], new ColorDrawable(Style.card()));
        v.setBackground(states);
        v.setOnClickListener(view -> onClick.invoke());
        return v;
    }

    // a text field; onChange.b(text) after each change
    public EditText field(String hint, final Function1 onChange) {
        EditText v = styled(new EditText(context()), "");
        v.setHint(hint);
        v.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(android.text.Editable s) {
                onChange.invoke(s.toString());
            }
        });
        return v;
    }

    // a placeholder that shows: a solid shape in the focus colour; the address is kept as content description,
    // nothing is fetched
    public ImageView image(String url) {
        ImageView v = add(new ImageView(context()));
        v.setContentDescription(url);
        v.setImageDrawable(new ColorDrawable(Style.focus()));
        return size(v, 96, 54);
    }

    // a plain bar, fraction (0 to 1) of it filled
    public ProgressBar bar(float fraction) {
        ProgressBar v = new ProgressBar(context(), null, android.R.attr.progressBarStyleHorizontal);
        v.setProgress(Math.round(fraction * 100));
        return add(v);
    }

    // content.b(composer) emits the children
    public LinearLayout column(Function1 content) {
        return group(LinearLayout.VERTICAL, content, null, null);
    }

    public LinearLayout row(Function1 content) {
        return group(LinearLayout.HORIZONTAL, content, null, null);
    }

    // a row that scrolls sideways when it is wider than its parent (as a Row with horizontalScroll)
    public LinearLayout scrollRow(Function1 content) {
        ViewGroup outer = parent;
        parent = add(new android.widget.HorizontalScrollView(context()));
        try {
            return row(content);
        } finally {
            parent = outer;
        }
    }

    // cards, item.j(composer, element) for each element: several to a row for the GRID layout, else one to a row
    public ViewGroup list(Iterable<?> items, Function2 item) {
        ViewGroup v;
        if (Style.grid()) {
            GridLayout grid = new GridLayout(context());
            grid.setColumnCount(4);
            v = group(grid, null, items, item);
        } else {
            v = group(LinearLayout.VERTICAL, null, items, item);
        }
        float[] card = Style.cardSize();
        for (int i = 0; i < v.getChildCount(); i++) {
            size(v.getChildAt(i), card[0], card[1]);
            // cards of a grid row top-aligned (GridLayout aligns their text baselines by default)
            if (v instanceof GridLayout) ((GridLayout.LayoutParams) v.getChildAt(i).getLayoutParams()).setGravity(android.view.Gravity.TOP);
        }
        return v;
    }

    private LinearLayout group(int orientation, Function1 content, Iterable<?> items, Function2 item) {
        LinearLayout v = new LinearLayout(context());
        v.setOrientation(orientation);
        return group(v, content, items, item);
    }

    private <V extends ViewGroup> V group(V v, Function1 content, Iterable<?> items, Function2 item) {
        add(v);
        ViewGroup outer = parent;
        parent = v;
        try {
            if (content != null) content.invoke(this);
            if (items != null) for (Object o : items) item.invoke(this, o);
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
