/*
 * Replacement for the app's own status server, which cannot be had here. It listens on localhost
 * and answers GET /?i=<id> with 200 and the lines that its operator keeps in <folder>/<id>.txt
 * (status, consent info, extra, title, message, url), and with 404 for an id that has no file.
 * Run: java stubs/statusserver/StatusServer.java <port> <folder>
 */
package statusserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StatusServer {

    public static HttpServer start(int port, final Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String id = query != null && query.startsWith("i=") ? query.substring(2) : "";
            Path file = folder.resolve(id + ".txt");
            byte[] body = id.matches("[\\w-]+") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("status server on localhost:" + args[0] + ", answers from " + args[1]);
    }
}
