package session;

// The signed-in session kept in memory; cleared when the integrity check fails.
public final class SessionStore {
    public static volatile String cachedToken;
    public static volatile String cachedAccount;
    public static volatile String cachedProfile;
    public static volatile boolean authorized;
}
