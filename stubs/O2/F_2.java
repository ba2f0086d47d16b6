// Stand-in for navigation's NavGraphBuilder: the destinations (route pattern, arguments, content) in order.
package O2;

import java.util.ArrayList;
import java.util.List;

public final class F_2 {
    public final List<Dest> destinations = new ArrayList<>();

    public static final class Dest {
        public final String pattern;
        public final List<e_2> arguments;
        public final X.a content;

        Dest(String pattern, List<e_2> arguments, X.a content) {
            this.pattern = pattern;
            this.arguments = arguments;
            this.content = content;
        }
    }

    public void add(String pattern, List<e_2> arguments, X.a content) {
        destinations.add(new Dest(pattern, arguments == null ? new ArrayList<>() : arguments, content));
    }
}
