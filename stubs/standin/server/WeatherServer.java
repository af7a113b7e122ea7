// Stand-in for the app's back end (weather + audit switch; cities adds geocoding): a small JDK
// HTTP server bound to 127.0.0.1 whose answers are computed from the request (WeatherCalculator).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes are registered by path in {@link #installRoutes()}; add an endpoint there with one
 * {@code route("/path", handler)} line. The audit endpoint's path comes from the setting
 * {@value #AUDIT_PATH_PROP} (default {@value #DEFAULT_AUDIT_PATH}); the switch value it answers
 * from {@value #AUDIT_SWITCH_PROP} (default "1").
 */
public class WeatherServer {

    /** One endpoint: gets the request, answers status + JSON. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    public static final class Response {
        public final int status;
        public final String json;

        public Response(int status, JsonElement json) {
            this.status = status;
            this.json = GSON.toJson(json);
        }
    }

    public static final String AUDIT_PATH_PROP = "standin.audit.path";
    public static final String DEFAULT_AUDIT_PATH = "/api/app/audit";
    public static final String AUDIT_SWITCH_PROP = "standin.audit.switch";

    private static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final WeatherCalculator calculator;
    private HttpServer server;

    public WeatherServer() {
        this(new WeatherCalculator());
    }

    public WeatherServer(WeatherCalculator calculator) {
        this.calculator = calculator;
        installRoutes();
    }

    /** Every endpoint of the stand-in back end. */
    private void installRoutes() {
        route("/api/weather/fifteen", this::weather);
        route(System.getProperty(AUDIT_PATH_PROP, DEFAULT_AUDIT_PATH), WeatherServer::audit);
        route("/api/geo/geocode", new GeoCoder()::geocode);
    }

    public WeatherServer route(String path, Handler handler) {
        routes.put(path, handler);
        return this;
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public synchronized WeatherServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::dispatch);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL with trailing slash, e.g. for a Retrofit client. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Response resp;
        try {
            String path = ex.getRequestURI().getPath();
            Handler h = routes.get(path);
            if (h == null) {
                resp = error(404, "no such endpoint: " + path);
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                resp = h.handle(new Request(ex.getRequestMethod(), path,
                        parseQuery(ex.getRequestURI().getRawQuery()), body));
            }
        } catch (RuntimeException e) {
            resp = error(500, String.valueOf(e));
        }
        byte[] out = resp.json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(resp.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET /api/weather/fifteen?lng=&lat= : a WeatherBaseResp computed for the place and today. */
    private Response weather(Request r) {
        if (!"GET".equals(r.method)) return error(405, "GET only");
        Double lng = parseCoordinate(r.query.get("lng"), 180);
        Double lat = parseCoordinate(r.query.get("lat"), 90);
        if (lng == null || lat == null) return error(400, "lng/lat missing or out of range");
        long now = calculator.now();
        JsonObject resp = new JsonObject();
        resp.addProperty("code", 200);
        resp.addProperty("msg", "success");
        resp.add("data", calculator.weatherMixed(lng, lat, now));
        resp.addProperty("time", now);
        return new Response(200, resp);
    }

    /** POST audit switch: {"code","msg","data"} (AuditSwitch); needs the app's identity in the body. */
    private static Response audit(Request r) {
        if (!"POST".equals(r.method)) return auditError(405, "POST only");
        JsonObject body;
        try {
            body = JsonParser.parseString(r.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return auditError(400, "body is not a JSON object");
        }
        for (String key : new String[]{"appVersion", "channel", "appName"}) {
            if (!body.has(key) || body.get(key).getAsString().isEmpty()) return auditError(400, key + " missing");
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("code", "200");
        resp.addProperty("msg", "success");
        resp.addProperty("data", System.getProperty(AUDIT_SWITCH_PROP, "1"));
        return new Response(200, resp);
    }

    private static Response auditError(int status, String msg) {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", String.valueOf(status));
        resp.addProperty("msg", msg);
        resp.addProperty("data", "");
        return new Response(status, resp);
    }

    static Response error(int status, String msg) {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", status);
        resp.addProperty("msg", msg);
        resp.add("data", null);
        resp.addProperty("time", System.currentTimeMillis());
        return new Response(status, resp);
    }

    /** A decimal within [-limit, limit], else null. */
    static Double parseCoordinate(String s, double limit) {
        if (s == null) return null;
        try {
            double v = Double.parseDouble(s.trim());
            return !Double.isNaN(v) && Math.abs(v) <= limit ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
