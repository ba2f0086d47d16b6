package Q4;

// The app's own lambda (minified name); kind 4 turns a byte into two lower-case hex digits.
public final class v_2 implements H4.c_2 {
    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        return String.format("%02x", Byte.valueOf(((Number) obj).byteValue()));
    }
}
