/*
 * Part of the backend replacement (see Main): one request as the app sends it. Its values are read by name from
 * the query, then the body (form fields, a JSON object, multipart fields), then the headers (the app's sign
 * interceptor moves query values into headers when a "none" value is sent). Any sign/datasign is accepted.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String path;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> fields = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
    /** Multipart file parts by field name, and their file names. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    final byte[] body;

    Req(HttpExchange ex) throws Exception {
        path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        body = ex.getRequestBody().readAllBytes();
        String type = header("content-type");
        type = type == null ? "" : type.toLowerCase();
        String text = type.startsWith("multipart/") || body.length == 0 ? "" : new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) parseMultipart(type);
        else if (text.startsWith("{") && (type.contains("json") || !type.contains("octet-stream"))) parseJson(text);
        else if (type.contains("x-www-form-urlencoded")) parseForm(text, fields);
    }

    String header(String name) {
        return headers.get(name);
    }

    /** A value by name (query, body, headers), or null. */
    String p(String name) {
        String v = query.get(name);
        if (v == null) v = fields.get(name);
        if (v == null) v = headers.get(name.toLowerCase());
        return v;
    }

    String p(String name, String fallback) {
        String v = p(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    int i(String name, int fallback) {
        try {
            return (int) Double.parseDouble(p(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The uploaded file: the first multipart file part, else the raw body. */
    byte[] file() {
        return files.isEmpty() ? body : files.values().iterator().next();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Top-level JSON values become fields; an array of strings gives its first element (fileopenpwd). */
    private void parseJson(String text) {
        JsonObject o;
        try {
            o = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive()) fields.put(e.getKey(), v.getAsString());
            else if (v.isJsonArray()) {
                fields.put(e.getKey() + "[]", v.toString());
                if (v.getAsJsonArray().size() > 0 && v.getAsJsonArray().get(0).isJsonPrimitive())
                    fields.put(e.getKey(), v.getAsJsonArray().get(0).getAsString());
            } else if (!v.isJsonNull()) fields.put(e.getKey(), v.toString());
        }
    }

    private void parseMultipart(String type) {
        String b = type.replaceAll("(?s).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            int next = indexOf(body, delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.toLowerCase().contains("filename=")) {
                files.put(name, content);
                fileNames.put(name, URLDecoder.decode(head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"), StandardCharsets.UTF_8));
            } else fields.put(name, new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static List<String> lines(String s) {
        return Arrays.asList(s.split("\\r?\\n"));
    }
}
