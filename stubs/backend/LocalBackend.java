// Stand-in for the app's backend (https://api.tunnelclient.example) and for the geo service
// (http://ip-api.com), which cannot be reached here: one small HTTP server on this machine, on a
// free loopback port. It serves the server list from servers.json, keeps the reports the app posts,
// and answers geo lookups in the ip-api form from the table in geo.json (the servers' addresses, and
// 127.0.0.1 for this machine). start() points the app's clients at it through the setting that
// http.AppInterceptor reads; stop() clears it.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import http.AppInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalBackend {
    private final HttpServer server;
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private final Map<String, Object> geo = new HashMap<>();
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);

    private LocalBackend() throws IOException {
        for (Object entry : (List<?>) json.fromJson(read("geo.json"))) {
            geo.put((String) ((Map<?, ?>) entry).get("query"), entry);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/servers", exchange -> send(exchange, read("servers.json")));
        server.createContext("/api/report/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                reports.add(exchange.getRequestURI().getPath() + " " + new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            send(exchange, "{}");
        });
        server.createContext("/json", exchange -> {
            // "/json" asks about the caller's own address, "/json/<ip>" about the given one.
            String path = exchange.getRequestURI().getPath();
            // A domain name is looked up here as plain text, while ip-api.com resolves it to an
            // address first.
            String ip = path.startsWith("/json/") ? path.substring(6) : exchange.getRemoteAddress().getAddress().getHostAddress();
            Object entry = geo.get(ip);
            // Any address missing from geo.json gets this failure here, while ip-api.com answers
            // any public address with its location.
            if (entry == null) {
                Map<String, Object> fail = new LinkedHashMap<>();
                fail.put("status", "fail");
                fail.put("message", "invalid query");
                fail.put("query", ip);
                entry = fail;
            }
            send(exchange, json.toJson(entry));
        });
        server.start();
    }

    public static LocalBackend start() throws IOException {
        LocalBackend backend = new LocalBackend();
        System.setProperty(AppInterceptor.SERVER_PROPERTY, backend.getUrl());
        return backend;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The reports posted so far, each as its path and JSON body. */
    public List<String> getReports() {
        return reports;
    }

    public void stop() {
        System.clearProperty(AppInterceptor.SERVER_PROPERTY);
        server.stop(0);
    }

    private static String read(String name) throws IOException {
        try (InputStream in = LocalBackend.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
