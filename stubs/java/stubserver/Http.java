// Replacement server for the rider platform's API (the real one can't be had): request parsing and answers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HTTP plumbing of the replacement server: parsed requests, answers and the handler type. */
public final class Http {
    private Http() {}

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String EXPIRED = "登录已过期，请重新登录";

    /** Answers one request; registered with {@link StubServer#handle}. */
    public interface Handler {
        Reply handle(Request req) throws IOException;
    }

    /** A refusal of the platform: answered as code 400 with a readable message. */
    public static final class Refused extends RuntimeException {
        public Refused(String msg) { super(msg, null, false, false); }
    }

    /** An uploaded file part. */
    public static final class Part {
        public final String filename, contentType;
        public final byte[] data;
        Part(String filename, String contentType, byte[] data) {
            this.filename = filename; this.contentType = contentType; this.data = data;
        }
    }

    /** A parsed request: query and form fields in {@link #params}, multipart files in {@link #files}. */
    public static final class Request {
        public final String method, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Part> files = new LinkedHashMap<>();
        public final HttpExchange exchange;
        public final byte[] body;
        /** The rider the token names, set before a route that needs a token runs. */
        public State.Rider rider;

        Request(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            body = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        public String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** The field's value, "" when absent. */
        public String str(String name) { return params.getOrDefault(name, "").trim(); }

        public boolean has(String name) { return !str(name).isEmpty(); }

        public int integer(String name) {
            try { return (int) Double.parseDouble(str(name)); } catch (NumberFormatException e) { return 0; }
        }

        public double number(String name, double fallback) {
            try { return Double.parseDouble(str(name)); } catch (NumberFormatException e) { return fallback; }
        }

        /** The page ("page" from 1, "limit" rows, 20 when absent) of the list. */
        public <T> List<T> page(List<T> list) {
            int page = Math.max(1, integer("page")), limit = integer("limit") > 0 ? integer("limit") : 20;
            int from = Math.min(list.size(), (page - 1) * limit);
            return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** Splits the body at the boundary; ISO-8859-1 keeps every byte as one char. */
        private void parseMultipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String section : all.split("--" + Pattern.quote(boundary))) {
                int split = section.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = new String(section.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = section.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attribute(head, "name"), filename = attribute(head, "filename");
                if (filename == null) {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else {
                    String ct = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                    }
                    files.put(name, new Part(filename, ct, content.getBytes(StandardCharsets.ISO_8859_1)));
                }
            }
        }

        private static String attribute(String head, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }

    /** An answer: HTTP status, content type and bytes. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] data;

        public Reply(int status, String contentType, byte[] data) {
            this.status = status; this.contentType = contentType; this.data = data;
        }

        /** The platform's envelope {code, msg, data}. */
        public static Reply envelope(int code, String msg, Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("msg", msg);
            m.put("data", data);
            return json(m);
        }

        public static Reply ok(Object data) { return envelope(200, "操作成功", data); }

        public static Reply ok(String msg, Object data) { return envelope(200, msg, data); }

        /** A plain JSON document, not wrapped in the envelope. */
        public static Reply json(Object body) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.data.length == 0 ? -1 : reply.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.data);
        }
    }
}
