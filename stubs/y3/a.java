// Stands for Tink's DeterministicAead wrapper registration flag.
package y3;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a {
    public static final AtomicBoolean b = new AtomicBoolean(false);
}
