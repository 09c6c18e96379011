/*
 * Accepts only a query whose last "&sign=" value equals the lowercase 32-digit hex MD5 of
 * everything before it plus appKey; a query with no "&sign=", or with it at the very start, gets
 * 400. Each accepted report is URL-decoded into a key-sorted map kept in reports, and no reply has
 * a body.
 */
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Replacement for the channel's login-report server, on 127.0.0.1 at the port of report_url. A report
 * signed right (MD5 of the query before "&sign=" and game_appkey) gets 200 and is kept; others 400.
 */
public class ReportServer {
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final String appKey;

    public ReportServer(String reportUrl, String appKey) throws IOException {
        this.appKey = appKey;
        URL url = new URL(reportUrl);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        int at = query == null ? -1 : query.lastIndexOf("&sign=");
        int status = 400;
        if (at > 0 && md5(query.substring(0, at) + appKey).equals(query.substring(at + 6))) {
            Map<String, String> params = new TreeMap<>();
            for (String pair : query.substring(0, at).split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            reports.add(params);
            System.out.println("report server: accepted " + params);
            status = 200;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves until stopped, with the address and key of the app's settings file. */
    public static void main(String[] args) throws Exception {
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(
                Paths.get("src/main/assets/channel_config.json")), StandardCharsets.UTF_8));
        new ReportServer(settings.getString("report_url"), settings.getString("game_appkey"));
        System.out.println("report server: listening at " + settings.getString("report_url"));
    }
}
