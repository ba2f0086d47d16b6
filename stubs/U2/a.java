// Stands for EncryptedSharedPreferences' editor: each value is written type-tagged and AEAD-encrypted.
package U2;

import android.content.SharedPreferences;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class a implements SharedPreferences.Editor {
    private final b_2 owner;
    private final SharedPreferences.Editor editor;
    private final List<String> changed = new ArrayList<>();

    a(b_2 owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    static boolean isKeyset(String key) {
        return key.startsWith("__androidx_security_crypto_encrypted_prefs_");
    }

    private SharedPreferences.Editor put(String key, int type, Object value) {
        if (isKeyset(key)) throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeByte(type);
            switch (type) {
                // writeUTF caps a string at 65535 encoded bytes, so a longer value fails with
                // SecurityException here, while EncryptedSharedPreferences stores strings of any
                // length.
                case 0: out.writeUTF((String) value); break;
                case 1:
                    out.writeInt(((Set<String>) value).size());
                    for (String s : (Set<String>) value) out.writeUTF(s);
                    break;
                case 2: out.writeInt((Integer) value); break;
                case 3: out.writeLong((Long) value); break;
                case 4: out.writeFloat((Float) value); break;
                default: out.writeBoolean((Boolean) value);
            }
            String storedKey = owner.encryptKey(key);
            byte[] cipher = owner.values.encrypt(bytes.toByteArray(), storedKey.getBytes(StandardCharsets.UTF_8));
            editor.putString(storedKey, Base64.encodeToString(cipher, Base64.NO_WRAP));
            changed.add(key);
        } catch (Exception e) {
            throw new SecurityException("could not encrypt value", e);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        return value == null ? remove(key) : put(key, 0, value);
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return values == null ? remove(key) : put(key, 1, values);
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        return put(key, 2, value);
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return put(key, 3, value);
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, 4, value);
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, 5, value);
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        if (isKeyset(key)) throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        editor.remove(owner.encryptKey(key));
        changed.add(key);
        return this;
    }

    // Clearing keeps the keysets, as the real class does.
    @Override
    public SharedPreferences.Editor clear() {
        // Keys are removed at the moment clear() is called, so a value put earlier in the same
        // edit is dropped too, while the real editor clears at commit and keeps the keys changed
        // in that edit.
        for (String key : owner.prefs.getAll().keySet()) {
            if (!isKeyset(key)) editor.remove(key);
        }
        return this;
    }

    private void notifyListeners() {
        for (String key : changed) {
            for (SharedPreferences.OnSharedPreferenceChangeListener l : owner.listeners) {
                l.onSharedPreferenceChanged(owner, key);
            }
        }
        changed.clear();
    }

    @Override
    public boolean commit() {
        boolean ok = editor.commit();
        notifyListeners();
        return ok;
    }

    @Override
    public void apply() {
        editor.apply();
        notifyListeners();
    }
}
