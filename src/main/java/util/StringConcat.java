/*
 * finish appends a value and a suffix to a builder, such as one from DataClassText.start, and
 * returns the builder's text.
 */
package util;

// The app's own string helpers: concatenation.
public final class StringConcat {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        sb.append(value).append(end);
        return sb.toString();
    }
}
