// Stand-in for navigation's NavController (navigation-compose can't run here): a back stack of routes with
// the arguments bound from their patterns ("movie/{id}", "player/{kind}/{id}?ep={ep}").
package O2;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;

public class I {
    public final List<Entry> backStack = new ArrayList<>();
    public F_2 graph;
    // the view showing the NavHost, run again on each change
    public A0.M0_2 host;

    public static final class Entry {
        public final String route;
        public final F_2.Dest destination;
        public final Bundle arguments;
        public final androidx.lifecycle.ViewModelStore store = new androidx.lifecycle.ViewModelStore();

        Entry(String route, F_2.Dest destination, Bundle arguments) {
            this.route = route;
            this.destination = destination;
            this.arguments = arguments;
        }
    }

    // navOptions { popUpTo(route) { inclusive = ... } }
    public static final class Options {
        public String popUpTo;
        public boolean inclusive;

        public void popUpTo(String route, boolean inclusive) {
            this.popUpTo = route;
            this.inclusive = inclusive;
        }
    }

    public Entry current() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    // navigate(route) { options }
    public void l(String route, Function1 options) {
        Options o = new Options();
        options.invoke(o);
        navigate(route, o);
    }

    // navigate(route, navOptions, extras) with defaults
    public static void m(I navigator, String route, Object options, int flags) {
        navigator.navigate(route, (Options) options);
    }

    public void navigate(String route, Options options) {
        Entry entry = null;
        // The first destination whose pattern fits wins, in the order they were added, unlike
        // navigation, which picks the best-matching destination when several fit.
        for (F_2.Dest d : graph.destinations) {
            Bundle args = match(d, route);
            if (args != null) {
                entry = new Entry(route, d, args);
                break;
            }
        }
        if (entry == null) throw new IllegalArgumentException("Navigation destination that matches route " + route + " cannot be found");
        if (options != null && options.popUpTo != null) {
            int i = backStack.size() - 1;
            while (i >= 0 && !backStack.get(i).destination.pattern.equals(options.popUpTo)) i--;
            if (i >= 0) while (backStack.size() > (options.inclusive ? i : i + 1)) pop();
        }
        backStack.add(entry);
        if (host != null) host.recompose();
    }

    public boolean popBackStack() {
        // With one entry left nothing is popped and false is returned, unlike NavController, which
        // also pops the start destination and leaves the back stack empty.
        if (backStack.size() < 2) return false;
        pop();
        if (host != null) host.recompose();
        return true;
    }

    private void pop() {
        backStack.remove(backStack.size() - 1).store.clear();
    }

    static Bundle match(F_2.Dest d, String route) {
        String[] p = d.pattern.split("\\?", 2);
        String[] r = route.split("\\?", 2);
        List<String> names = new ArrayList<>();
        StringBuilder re = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(p[0]);
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(p[0].substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(p[0].substring(last)));
        Matcher rm = Pattern.compile(re.toString()).matcher(r[0]);
        if (!rm.matches()) return null;
        Map<String, String> raw = new HashMap<>();
        for (int i = 0; i < names.size(); i++) raw.put(names.get(i), Uri.decode(rm.group(i + 1)));
        if (p.length > 1 && r.length > 1) {
            Map<String, String> query = new HashMap<>();
            for (String kv : r[1].split("&")) {
                String[] x = kv.split("=", 2);
                if (x.length == 2) query.put(x[0], Uri.decode(x[1]));
            }
            for (String kv : p[1].split("&")) {
                String[] x = kv.split("=", 2);
                if (x.length == 2 && x[1].matches("\\{\\w+\\}") && query.containsKey(x[0])) {
                    raw.put(x[1].substring(1, x[1].length() - 1), query.get(x[0]));
                }
            }
        }
        Bundle b = new Bundle();
        for (e_2 a : d.arguments) {
            String v = raw.remove(a.name);
            Object value = v != null ? a.parse(v) : a.defaultValue;
            if (value instanceof Integer) b.putInt(a.name, (Integer) value);
            else if (value != null) b.putString(a.name, value.toString());
        }
        for (Map.Entry<String, String> e : raw.entrySet()) b.putString(e.getKey(), e.getValue());
        return b;
    }
}
