package security;

import java.util.Collections;
import java.util.Set;

// SHA-256 digests of the signing certificates the app accepts (none shipped) and the last check's failure.
public final class Integrity {
    public static final Set<String> allowedDigests = Collections.emptySet();
    public static volatile String failure = "";
}
