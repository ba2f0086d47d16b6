package Q4;

import kotlin.jvm.functions.Function1;

// The app's own lambda (minified name); kind 4 turns a byte into two lower-case hex digits.
public final class v_2 implements Function1 {
    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return String.format("%02x", Byte.valueOf(((Number) obj).byteValue()));
    }
}
