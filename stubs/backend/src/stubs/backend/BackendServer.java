// Stand-in for the app's backend (API, ad and news images, charter documents), used because the real server
// can't be had here. It answers any host by path, so the app reaches it through http.proxyHost/http.proxyPort.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendServer {
    private static final String API = "/backend/public/api/";
    private static final String STORAGE = "/backend/public/storage/";

    private final HttpServer server;
    private final File data;
    /** Member code to the ids of the courses it holds. */
    private final Map<String, Set<Integer>> registrations = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<Map<String, List<String>>> forms = Collections.synchronizedList(new ArrayList<Map<String, List<String>>>());

    private BackendServer(int port) throws IOException {
        data = new File(System.getProperty("backend.data", "stubs/backend/data"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The request lines received so far, e.g. "GET http://backend.example/backend/public/api/news". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The form bodies of the POSTs received so far (preregister, mobile-app-error), oldest first. */
    public List<Map<String, List<String>>> forms() {
        return new ArrayList<>(forms);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in on 127.0.0.1:" + server.port() + ", data " + server.data.getAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        requests.add(method + " " + exchange.getRequestURI());
        String path = exchange.getRequestURI().getPath();
        Map<String, List<String>> query = parse(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith(API) && method.equals("GET")) {
                String name = path.substring(API.length());
                if (name.equals("notification/current")) {
                    JsonObject reply = new JsonObject();
                    reply.add("notification", read("notification.json"));
                    json(exchange, reply);
                    return;
                }
                if (name.equals("advertisement") || name.equals("news") || name.equals("course")) {
                    JsonArray all = name.equals("course") ? courses() : read(name.equals("news") ? "news.json" : "advertisements.json").getAsJsonArray();
                    int first = query.containsKey("first") ? Integer.parseInt(query.get("first").get(0)) : 0;
                    int rows = query.containsKey("rows") ? Integer.parseInt(query.get("rows").get(0)) : all.size();
                    JsonArray slice = new JsonArray();
                    for (int i = first; i < all.size() && i < first + rows; i++) {
                        slice.add(all.get(i));
                    }
                    json(exchange, envelope("ok", 1, slice, all.size()));
                    return;
                }
            } else if (path.startsWith(API) && method.equals("POST")) {
                String name = path.substring(API.length());
                if (name.equals("preregister") || name.equals("mobile-app-error")) {
                    Map<String, List<String>> form = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                    forms.add(form);
                    json(exchange, name.equals("preregister") ? preregister(form) : errorReport(form));
                    return;
                }
            } else if (method.equals("GET")) {
                File file = path.startsWith(STORAGE) ? new File(data, "storage/" + path.substring(STORAGE.length()))
                        : path.startsWith("/files/") ? new File(data, path) : null;
                if (file != null && !path.contains("..") && file.isFile()) {
                    String type = path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".png") ? "image/png" : "application/octet-stream";
                    send(exchange, 200, type, Files.readAllBytes(file.toPath()));
                    return;
                }
            }
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The courses from the data with RemainingCapacity = capacity minus the registrations held. */
    private synchronized JsonArray courses() throws IOException {
        JsonArray courses = read("courses.json").getAsJsonArray();
        for (JsonElement element : courses) {
            JsonObject course = element.getAsJsonObject();
            course.addProperty("RemainingCapacity", course.get("capacity").getAsInt() - taken(course.get("id").getAsInt()));
        }
        return courses;
    }

    private int taken(int id) {
        int n = 0;
        for (Set<Integer> held : registrations.values()) {
            if (held.contains(id)) {
                n++;
            }
        }
        return n;
    }

    private synchronized JsonObject preregister(Map<String, List<String>> form) throws IOException {
        String code = form.containsKey("preregister[memberCode]") ? form.get("preregister[memberCode]").get(0) : "";
        List<String> ids = form.containsKey("preregister[courseIds][]") ? form.get("preregister[courseIds][]") : new ArrayList<String>();
        if (ids.isEmpty()) {
            return envelope("no course was chosen", -1, null, 0);
        }
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement element : courses()) {
            byId.put(element.getAsJsonObject().get("id").getAsInt(), element.getAsJsonObject());
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : ids) {
            JsonObject course = id.matches("-?\\d+") ? byId.get(Integer.valueOf(id)) : null;
            if (course == null) {
                return envelope("unknown course: " + id, -1, null, 0);
            }
            chosen.add(course);
        }
        if (!registrations.containsKey(code)) {
            registrations.put(code, new HashSet<Integer>());
        }
        Set<Integer> held = registrations.get(code);
        JsonArray registered = new JsonArray();
        JsonArray fullCapacity = new JsonArray();
        JsonArray duplicate = new JsonArray();
        for (JsonObject course : chosen) {
            int id = course.get("id").getAsInt();
            int remaining = course.get("capacity").getAsInt() - taken(id);
            if (held.contains(id)) {
                duplicate.add(course);
            } else if (remaining <= 0) {
                fullCapacity.add(course);
            } else {
                held.add(id);
                course.addProperty("RemainingCapacity", remaining - 1);
                registered.add(course);
            }
        }
        JsonObject reply = envelope("ok", 1, null, registered.size());
        reply.add("registered", registered);
        reply.add("fullCapacity", fullCapacity);
        reply.add("duplicate", duplicate);
        return reply;
    }

    private JsonObject errorReport(Map<String, List<String>> form) {
        System.out.println("mobile-app-error: " + form);
        return envelope("report saved", 1, null, 1);
    }

    private static JsonObject envelope(String message, int status, JsonElement data, int count) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("status", status);
        reply.add("data", data);
        reply.addProperty("count", count);
        return reply;
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, List<String>> parse(String encoded) throws UnsupportedEncodingException {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!fields.containsKey(key)) {
                fields.put(key, new ArrayList<String>());
            }
            fields.get(key).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
