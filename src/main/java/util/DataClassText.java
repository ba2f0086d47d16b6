package util;

// The app's own string helpers: hash folding and string building for data classes.
public final class DataClassText {
    public static int foldHash(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    public static StringBuilder start(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b).append(c).append(d).append(e);
        return sb;
    }

    public static String text(String a, Object b, String c) {
        return a + b + c;
    }
}
