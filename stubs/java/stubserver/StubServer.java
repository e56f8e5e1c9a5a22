// Replacement server for the rider platform's API (the real one can't be had): start, routing and token check.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The replacement for the rider platform's API: an in-memory server on 127.0.0.1 answering the app's form
 * POSTs with {code, msg, data}. Routes under /pass/ (and those added through {@link #handle}) need no token;
 * the others need the rider's `token` header.
 */
public final class StubServer {
    private final HttpServer http;
    private final State state;
    private final NaviRoutes navi;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Http.Handler> prefixes = new LinkedHashMap<>();

    private record Route(Http.Handler handler, boolean token) {}

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State(url());
        http.createContext("/", this::serve);
        http.createContext("/nav/walk", new JceRoutes());
        navi = NaviRoutes.register(http);
        RiderRoutes.register(this);
        OrderRoutes.register(this);
        MoneyRoutes.register(this);
    }

    /** Starts a server with fresh seeded state; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Rider platform replacement server at " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public State state() { return state; }

    public NaviRoutes navi() { return navi; }

    public void stop() { http.stop(0); }

    /**
     * Registers a handler that needs no token. A path ending in "*" matches every path with that prefix.
     * Handlers run one at a time, holding the state's lock.
     */
    public void handle(String path, Http.Handler handler) {
        if (path.endsWith("*")) prefixes.put(path.substring(0, path.length() - 1), handler);
        else routes.put(normalize(path), new Route(handler, false));
    }

    /** Registers a route that needs the rider's token; the handler finds the rider in {@code req.rider}. */
    void route(String path, Http.Handler handler) {
        routes.put(normalize(path), new Route(handler, !path.startsWith("/pass/")));
    }

    private static String normalize(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Http.Reply reply;
            try {
                Http.Request req = new Http.Request(ex);
                synchronized (state) {
                    reply = dispatch(req);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Http.Reply.envelope(500, "服务器错误", null);
            }
            Http.send(ex, reply);
        }
    }

    private Http.Reply dispatch(Http.Request req) throws IOException {
        Route route = routes.get(normalize(req.path));
        if (route == null) {
            for (Map.Entry<String, Http.Handler> e : prefixes.entrySet()) {
                if (req.path.startsWith(e.getKey())) return e.getValue().handle(req);
            }
            return Http.Reply.notFound();
        }
        if (route.token) {
            req.rider = state.riderByToken(req.header("token"));
            if (req.rider == null) return Http.Reply.envelope(401, Http.EXPIRED, null);
        }
        try {
            return route.handler.handle(req);
        } catch (Http.Refused e) {
            return Http.Reply.envelope(400, e.getMessage(), null);
        }
    }
}
