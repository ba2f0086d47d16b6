// Stand-in for the sign-in service, an outside service this project can't have: it gives a session token for a
// device code (a new random one the first time, the same one after that while the app runs).
package signin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SignIn {
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static String token(String deviceCode) {
        return tokens.computeIfAbsent(deviceCode, code -> UUID.randomUUID().toString());
    }
}
