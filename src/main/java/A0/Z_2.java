package A0;

// The app's own string helpers (minified name): hash folding and string building for data classes.
public final class Z_2 {
    public static int f(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    public static StringBuilder o(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b).append(c).append(d).append(e);
        return sb;
    }

    public static String l(String a, Object b, String c) {
        return a + b + c;
    }
}
