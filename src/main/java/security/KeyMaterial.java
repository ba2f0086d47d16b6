package security;

// XOR key for the server address resource; the product's key is not shipped.
public final class KeyMaterial {
    public static final byte[] XOR_KEY = new byte[16];
}
