/*
 * Backend replacement for the app: a small local HTTP server (the JDK's com.sun.net.httpserver) that serves the
 * paths of the app's API interfaces (app/api2, com/hd/trans/network/apiService, com/hd/rectificationlib/api,
 * com/hd/trans/network/download) and of its helper hosts (cloud-control JSON, the OCPC source), answering in the
 * JSON form the app's beans read: {"code":10000,"message":...} plus the bean's own fields.
 * Usage: java -jar stubs/server/target/recognize-server.jar [port] [bind address]  (defaults 8990, loopback).
 * Handlers: Tools (OCR by tesseract, speech by espeak-ng, scaling, server time, cloud control and prices from
 * settings.json), Convert (conversion tasks by PDFBox and POI), Account (stand-in for sign-in and payment),
 * StandIns (stand-ins for what no served package does).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class Main {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final int OK = 10000;
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static Path files;
    static JsonObject settings;

    /** One endpoint: returns a bean (Map) to send as JSON, or a Raw body. */
    interface Handler { Object handle(Req r) throws Exception; }

    /** A raw answer: bytes with their content type. */
    record Raw(int status, String type, byte[] body) {}

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8990;
        InetAddress bind = args.length > 1 ? InetAddress.getByName(args[1]) : InetAddress.getLoopbackAddress();
        String own = System.getProperty("recognize.settings");
        try (InputStream in = own != null ? Files.newInputStream(Paths.get(own)) : Main.class.getResourceAsStream("/settings.json")) {
            settings = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        files = Files.createTempDirectory("recognize-server");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try (var all = Files.list(files)) {
                all.forEach(f -> f.toFile().delete());
            } catch (Exception ignored) {
            }
            files.toFile().delete();
        }));
        Tools.register();
        Convert.register();
        Account.register();
        StandIns.register();
        HttpServer server = HttpServer.create(new InetSocketAddress(bind, port), 0);
        server.createContext("/", Main::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("recognize-server: " + ROUTES.size() + " paths on http://" + bind.getHostAddress() + ":" + port + "/, files in " + files);
    }

    static void route(Handler h, String... paths) {
        for (String p : paths) ROUTES.put(norm(p), h);
    }

    /** Paths match without leading/trailing slashes and case (the app writes "api/v4/getUTCTime" and "getutctime"). */
    static String norm(String p) {
        return p.replaceAll("^/+|/+$", "").toLowerCase();
    }

    static void serve(HttpExchange ex) {
        Object out;
        try {
            Req r = new Req(ex);
            String p = norm(ex.getRequestURI().getPath());
            Handler h = ROUTES.get(p);
            if (h == null && p.startsWith("files/")) h = Main::file;
            if (h == null && p.startsWith("android_cloud_json/")) h = Tools::cloudJson;
            out = h != null ? h.handle(r) : new Raw(404, "application/json", GSON.toJson(fail(404, "no such path: " + p)).getBytes(StandardCharsets.UTF_8));
            System.out.println(ex.getRequestMethod() + " /" + p + " -> " + (out instanceof Raw raw ? raw.status() + " " + raw.type() : "json"));
        } catch (Exception e) {
            e.printStackTrace();
            out = fail(500, String.valueOf(e));
        }
        try {
            Raw raw = out instanceof Raw x ? x : new Raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type());
            ex.sendResponseHeaders(raw.status(), raw.body().length == 0 ? -1 : raw.body().length);
            ex.getResponseBody().write(raw.body());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** A success bean: code 10000, a message, then the given key/value pairs. */
    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("message", "ok");
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** Keeps a result file and returns its name under /files/. */
    static String save(byte[] data, String ext) throws Exception {
        String name = UUID.randomUUID().toString().replace("-", "") + "." + ext;
        Files.write(files.resolve(name), data);
        return name;
    }

    /** The address of a kept file, on the host the request came to. */
    static String url(Req r, String name) {
        return "http://" + r.header("host") + "/files/" + name;
    }

    static Object file(Req r) throws Exception {
        Path f = files.resolve(r.path.substring(r.path.lastIndexOf('/') + 1)).normalize();
        if (!f.startsWith(files) || !Files.isRegularFile(f)) return new Raw(404, "text/plain", "not found".getBytes());
        String type = Files.probeContentType(f);
        return new Raw(200, type != null ? type : "application/octet-stream", Files.readAllBytes(f));
    }
}
