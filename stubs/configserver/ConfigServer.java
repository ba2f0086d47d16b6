// Stand-in for the remote config server (a host that cannot run here): serves <dir>/<key>.json under
// /api/config/<key> on localhost, signed (X-Config-Sig, SHA256withECDSA over the plain bytes, Base64)
// and, when given an AES key, encrypted (X-Config-Enc: aesgcm, body = 12-byte IV + ciphertext and tag).
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigServer {
    private final File dir;
    private final byte[] aesKey;
    private final PrivateKey signKey;
    private HttpServer server;

    // aesKey may be null: the config is then served signed but plain.
    public ConfigServer(File dir, byte[] aesKey, PrivateKey signKey) {
        this.dir = dir;
        this.aesKey = aesKey;
        this.signKey = signKey;
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/config/", this::handle);
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String key = exchange.getRequestURI().getPath().substring("/api/config/".length());
            File file = new File(dir, key + ".json");
            if (key.isEmpty() || key.contains("/") || key.contains("..") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(signKey);
            signer.update(body);
            exchange.getResponseHeaders().set("X-Config-Sig", Base64.getEncoder().encodeToString(signer.sign()));
            if (aesKey != null) {
                byte[] iv = new byte[12];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
                byte[] sealed = cipher.doFinal(body);
                body = new byte[12 + sealed.length];
                System.arraycopy(iv, 0, body, 0, 12);
                System.arraycopy(sealed, 0, body, 12, sealed.length);
                exchange.getResponseHeaders().set("X-Config-Enc", "aesgcm");
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    // Usage: ConfigServer <dir> <port> [aesKeyBase64 signKeyPkcs8Base64]. Without keys it makes new ones
    // and prints the settings the app needs (config.url, config.aes.key, config.sig.key).
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        int port = Integer.parseInt(args[1]);
        byte[] aesKey;
        PrivateKey signKey;
        Base64.Encoder b64 = Base64.getEncoder();
        if (args.length >= 4) {
            aesKey = Base64.getDecoder().decode(args[2]);
            signKey = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(args[3])));
        } else {
            aesKey = new byte[32];
            new SecureRandom().nextBytes(aesKey);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            KeyPair pair = generator.generateKeyPair();
            signKey = pair.getPrivate();
            System.out.println("-Dconfig.aes.key=" + b64.encodeToString(aesKey)
                    + " -Dconfig.sig.key=" + b64.encodeToString(pair.getPublic().getEncoded()));
        }
        String url = new ConfigServer(dir, aesKey, signKey).start(port);
        System.out.println("-Dconfig.url=" + url);
    }
}
