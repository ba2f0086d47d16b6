// Stand-in for the IPTV server and the panel (hosts that cannot run here): a small working HTTP server on localhost
// that serves the JSON files of a folder, GET /a/b -> <dir>/a/b.json (else <dir>/a/b). It holds no answers itself.
// Run: java stubs/iptvserver/IptvServer.java PORT DIR   (or IptvServer.start(port, dir) from a test; port 0 = any).
package iptvserver;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class IptvServer {
    public static HttpServer start(int port, File dir) throws IOException {
        Path root = dir.toPath().toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            Path json = Path.of(file + ".json");
            if (Files.isRegularFile(json)) {
                file = json;
            }
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("IPTV stand-in on http://localhost:" + server.getAddress().getPort() + " serving " + args[1]);
    }
}
