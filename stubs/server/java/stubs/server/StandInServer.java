// Stand-in for the app's backend (https://service.example/ws/) and, through it, the national citizen
// registry (RENIEC). Neither can be reached here; this answers exactly the endpoints the app calls, on the
// JDK's HTTP server, in the shapes the app's *Remote classes parse. Tests: StandInServer.start();
// alone: java ... stubs.server.StandInServer [port].
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The stand-in server: routes each request under /ws/ to the {@link Store}, checks the bearer token of
 * the authorised endpoints (401 without a known one) and answers refusals with 400
 * {"error", "error_description"}. One server per JVM for tests ({@link #start()}).
 */
public final class StandInServer {

    /** The system property the app's network module reads its root URL from. */
    public static final String SERVER_PROPERTY = "srat.server";

    private static StandInServer running;

    private final HttpServer http;
    private final Store store;
    private final String url;
    private final Gson gson = new Gson();

    /** With {@code daemon} the server's threads do not keep the JVM alive (tests); otherwise they do (main). */
    private StandInServer(int port, boolean daemon) throws IOException {
        store = new Store(new Catalogs());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/ws/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        // the dispatcher thread takes its daemon flag from the thread that starts it
        Thread starter = new Thread(http::start, "stand-in-server-start");
        starter.setDaemon(daemon);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String host = http.getAddress().getAddress().getHostAddress();
        url = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + http.getAddress().getPort() + "/ws/";
        store.rootUrl = url;
    }

    /**
     * Starts the one server of this JVM on 127.0.0.1 on a free port (once; later calls return the same
     * one), sets the system property {@code srat.server} to its root URL and returns that URL
     * (http://127.0.0.1:PORT/ws/).
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StandInServer(0, true);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty(SERVER_PROPERTY, running.url);
        return running.url;
    }

    /** The stored data of the running server (starting it if needed): read back, pre-load, reset. */
    public static Store store() {
        start();
        return running.store;
    }

    /** Root URL of the running server (starting it if needed). */
    public static String url() {
        return start();
    }

    /** Runs the server alone on the given port (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(port, false);
        System.out.println("Stand-in server (backend + citizen registry) at " + server.url);
        System.out.println("Start the app with -D" + SERVER_PROPERTY + "=" + server.url);
    }

    /** A request handler: query/form parameters and the token's user in, a JSON answer out. */
    private interface Endpoint {
        Object answer(Map<String, String> params, Integer user, HttpExchange exchange) throws IOException;
    }

    private final Map<String, Endpoint> routes = routes();

    private Map<String, Endpoint> routes() {
        Map<String, Endpoint> r = new HashMap<>();
        // open endpoints (no token)
        r.put("POST Token", (p, u, x) -> store.token(p.get("grant_type"), p.get("userName"), p.get("password")));
        r.put("GET api/track/version", (p, u, x) -> store.version());
        r.put("GET api/Mapa/listarAccidenteMapaMovil", (p, u, x) -> store.mapAccidents(input(p)));
        r.put("GET api/Mapa/listarAccidenteMapaInformacion", (p, u, x) -> store.mapAccidentDetail(input(p)));
        // authorised endpoints
        r.put("GET api/Login/detalleUsuario", (p, u, x) -> store.userDetail(input(p)));
        r.put("GET api/Principal/listarPrincipalMovil", (p, u, x) -> store.listAccidents(input(p)));
        String at = "api/AccidenteTransito/";
        r.put("GET " + at + "obtenerUbigeoXPuntos", (p, u, x) -> store.placesByPoint(input(p)));
        r.put("POST " + at + "insertarAccidenteTransito", (p, u, x) -> store.insertAccident(input(p), u));
        r.put("POST " + at + "modificarAccidenteTransito", (p, u, x) -> store.modifyAccident(input(p), u));
        r.put("GET " + at + "listarVehiculoInvolucrado", (p, u, x) -> store.listVehicles(input(p)));
        r.put("POST " + at + "insertarVehiculoInvolucrado", (p, u, x) -> store.insertVehicle(input(p), u));
        r.put("POST " + at + "modificarVehiculoInvolucrado", (p, u, x) -> store.modifyVehicle(input(p), u));
        r.put("GET " + at + "listarConductorVehiculo", (p, u, x) -> store.listDrivers(input(p)));
        r.put("POST " + at + "insertarConductorVehiculo", (p, u, x) -> store.insertDriver(input(p), u));
        r.put("POST " + at + "modificarConductorVehiculo", (p, u, x) -> store.modifyDriver(input(p), u));
        r.put("GET " + at + "listarPasajeroPeaton", (p, u, x) -> store.listPersons(input(p)));
        r.put("POST " + at + "insertarPasajeroPeaton", (p, u, x) -> store.insertPerson(input(p), u));
        r.put("POST " + at + "modificarPasajeroPeaton", (p, u, x) -> store.modifyPerson(input(p), u));
        r.put("GET " + at + "obtenerSituacionVia", (p, u, x) -> store.listRoadSituations(input(p)));
        r.put("POST " + at + "insertarSituacionVia", (p, u, x) -> store.insertRoadSituation(input(p), u));
        r.put("POST " + at + "modificarSituacionVia", (p, u, x) -> store.modifyRoadSituation(input(p), u));
        r.put("POST api/File/subirSeguimientoAccidente", this::upload);
        r.put("GET api/DataExterna/ConsultarInformacionReniec", (p, u, x) -> store.reniec(p.get("strDni")));
        return r;
    }

    private static boolean open(String route) {
        return route.equals("POST Token") || route.startsWith("GET api/track/") || route.startsWith("GET api/Mapa/");
    }

    private static JsonObject input(Map<String, String> params) {
        return Store.parse(params.get("ipInput"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/ws/".length());
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            String route = method + " " + path;
            Endpoint endpoint = routes.get(route);
            if (endpoint == null) {
                boolean otherMethod = routes.containsKey("GET " + path) || routes.containsKey("POST " + path);
                send(exchange, otherMethod ? 405 : 404, message(otherMethod
                        ? "The requested resource does not support http method '" + method + "'."
                        : "No HTTP resource was found that matches the request URI '" + path + "'."));
                return;
            }
            Integer user = store.userFor(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null && !open(route)) {
                send(exchange, 401, message("Authorization has been denied for this request."));
                return;
            }
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (method.equals("POST") && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            Object answer = endpoint.answer(params, user, exchange);
            send(exchange, 200, answer);
        } catch (Store.Refusal refusal) {
            JsonObject error = new JsonObject();
            error.addProperty("error", refusal.error);
            error.addProperty("error_description", refusal.getMessage());
            send(exchange, 400, error);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, message("An error has occurred: " + e));
        } finally {
            exchange.close();
        }
    }

    /** subirSeguimientoAccidente?intFile=N: multipart/form-data with the image in part "file". */
    private Object upload(Map<String, String> params, Integer user, HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int fileType;
        try {
            fileType = Integer.parseInt(params.getOrDefault("intFile", ""));
        } catch (NumberFormatException e) {
            throw new Store.Refusal("Falta el parámetro intFile");
        }
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            throw new Store.Refusal("Se esperaba multipart/form-data");
        }
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = headerParam(headers, "name");
            if ("file".equals(name)) {
                String contentType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) contentType = line.substring(13).trim();
                }
                byte[] bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
                return store.upload(headerParam(headers, "filename"), contentType, fileType, bytes);
            }
            start = next + 2;
        }
        return store.upload(null, null, fileType, null);
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Store.UploadedFile file = store.file(name);
        if (file == null) {
            send(exchange, 404, message("No existe el archivo " + name));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.contentType);
        exchange.sendResponseHeaders(200, file.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.bytes);
        }
    }

    private static String headerParam(String headers, String key) {
        for (String part : headers.split(";|\r\n")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    private static JsonObject message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("Message", text);
        return m;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = (body instanceof JsonElement ? body.toString() : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
