package device;

// The device's short code, from the Android id (set at start).
public final class DeviceCode {
    public static volatile String value = "";
}
