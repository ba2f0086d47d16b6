package P1;

// The app's own string helpers (minified name): concatenation.
public final class v_2 {
    public static String z(String a, String b) {
        return a + b;
    }

    public static String C(StringBuilder sb, Object value, String end) {
        sb.append(value).append(end);
        return sb.toString();
    }
}
