/*
 * Small working replacement for the promoted-apps list server, which can't be had here. It keeps
 * its apps in stubs/apps.txt and their photos in stubs/photos, and listens on the loopback address.
 * Run from the project's root: java stubs/AppServer.java PORT (0 takes a free one).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppServer {
    private static final Path DIR = Paths.get("stubs");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/webview/get_app.php", AppServer::list);
        server.createContext("/photos/", AppServer::photo);
        server.start();
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Answers the apps of the account posted, or [] when it has none.
     */
    static void list(HttpExchange exchange) throws IOException {
        String account = "";
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (field.startsWith("account=")) {
                account = URLDecoder.decode(field.substring("account=".length()), "UTF-8");
            }
        }
        String photos = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photos/";
        StringBuilder items = new StringBuilder();
        for (String line : Files.readAllLines(DIR.resolve("apps.txt"), StandardCharsets.UTF_8)) {
            String[] app = line.split("\t");
            if (!line.startsWith("#") && app[0].equals(account)) {
                items.append(items.length() == 0 ? "" : ",")
                        .append("{\"photo\":").append(quote(photos + app[3]))
                        .append(",\"link\":").append(quote(app[2]))
                        .append(",\"app_name\":").append(quote(app[1])).append('}');
            }
        }
        String body = items.length() == 0 ? "[]" : "{\"photos\":[" + items + "]}";
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    static void photo(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve("photos").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
