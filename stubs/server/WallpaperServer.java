/*
 * Stand-in for the wallpaper server, which can't be had here: an HTTP server over an in-memory H2
 * database in MySQL mode, loaded from stubs/wallpapers.sql, serving the images in stubs/images.
 *
 * GET /wallpapers?order=..&filter=.. runs "SELECT .. FROM gallery g WHERE filter order" and answers
 * with a JSON array of {"name", "image"}; GET /images/NAME answers with that image file.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class WallpaperServer {

    public static HttpServer start(int port) throws IOException, SQLException {
        Connection db = DriverManager.getConnection("jdbc:h2:mem:;MODE=MySQL");
        db.createStatement().execute("RUNSCRIPT FROM 'stubs/wallpapers.sql'");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/wallpapers", exchange -> {
            Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
            JSONArray wallpapers = new JSONArray();
            try (ResultSet rows = db.createStatement().executeQuery("SELECT g.name, g.image FROM gallery g WHERE "
                    + query.get("filter") + " " + query.get("order"))) {
                while (rows.next()) {
                    wallpapers.put(new JSONObject().put("name", rows.getString(1)).put("image", rows.getString(2)));
                }
            } catch (Exception e) {
                answer(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            answer(exchange, 200, wallpapers.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            answer(exchange, 200, Files.readAllBytes(Paths.get("stubs/images", name)));
        });
        server.start();
        return server;
    }

    private static Map<String, String> parameters(String rawQuery) {
        Map<String, String> parameters = new HashMap<>();
        for (String pair : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            parameters.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
        }
        return parameters;
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
