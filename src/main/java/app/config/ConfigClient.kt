package app.config

import android.content.Context
import com.google.gson.Gson
import config.ServerConfig
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import prefs.SettingsRepository

// Remote config access: server base, payload decryption (AES-GCM) and signature check (ECDSA P-256).
// Keys are settings: a secure-prefs string or a system property of the same name, both Base64:
// "config.aes.key" (16/24/32-byte AES key), "config.sig.key" (X.509 EC public key). The base is
// "config.url" when set, else ServerConfig.serverUrl.
object ConfigClient {
    @Volatile
    var context: Context? = null
        get() = field ?: ServerConfig.context

    @Volatile
    var baseUrl: String = ""
        get() = field.ifBlank { setting("config.url") ?: ServerConfig.serverUrl ?: "" }

    @Volatile
    var proxyHost: String = ""

    val parser = Parser(Gson())

    class Parser(private val gson: Gson) {
        fun <T> decode(type: Class<T>, text: String): T = gson.fromJson(text, type)
    }

    private fun setting(name: String): String? {
        val stored = runCatching { SettingsRepository.secure.getString(name, null) }.getOrNull()
        return stored?.takeIf { it.isNotBlank() } ?: System.getProperty(name)?.takeIf { it.isNotBlank() }
    }

    // Body is the 12-byte IV followed by the ciphertext and tag; null when there is no key or it fails.
    fun decrypt(bytes: ByteArray): ByteArray? = runCatching {
        val key = Base64.getDecoder().decode(setting("config.aes.key") ?: return null)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, bytes, 0, 12))
        cipher.doFinal(bytes, 12, bytes.size - 12)
    }.getOrNull()

    // The header holds the Base64 SHA256withECDSA signature of the plain bytes.
    fun verifySignature(header: String?, bytes: ByteArray): Boolean = runCatching {
        if (header.isNullOrBlank()) return false
        val keyText = setting("config.sig.key") ?: return false
        val publicKey = KeyFactory.getInstance("EC")
            .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(keyText.trim())))
        val verifier = Signature.getInstance("SHA256withECDSA")
        verifier.initVerify(publicKey)
        verifier.update(bytes)
        verifier.verify(Base64.getDecoder().decode(header.trim()))
    }.getOrDefault(false)
}
