package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's JSON-RPC 2.0 server, on 127.0.0.1. The app posts {id, method, jsonrpc,
 * params} to /api/&lt;method&gt; (uploads: multipart to /api/fileUpload.do/&lt;method&gt;); the
 * answer is {id, jsonrpc, result} or {id, jsonrpc, error: {code, message}}, always HTTP 200 unless
 * the method is unknown (404) or the server fails (500). Data comes from stubs/server/data.json,
 * read afresh at each start and changed in memory only.
 */
public final class SchoolServer {
    public static final int DEFAULT_PORT = 8369;
    public static final String BASE_PATH = "/api";
    private static final String DATA_FILE = "stubs/server/data.json";
    private static final String UPLOAD_PREFIX = "fileUpload.do/";
    private static final String JSONRPC_VERSION = "2.0";
    private static final DateTimeFormatter LOG_TIME = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Rpc.Method> methods = new HashMap<>();
    private final Store store;
    private final HttpServer http;

    private SchoolServer(Store store, int port) throws IOException {
        this.store = store;
        AccountMethods.register(methods);
        BasicDataMethods.register(methods);
        ClientMethods.register(methods);
        TeachingClassMethods.register(methods);
        DiscussMethods.register(methods);
        QaMethods.register(methods);
        MessageMethods.register(methods);
        ClassStudentMethods.register(methods);
        CurriculumMethods.register(methods);
        AttendanceMethods.register(methods);
        NotificationMethods.register(methods);
        LiveMethods.register(methods);
        ResourceMethods.register(methods);
        ExamMethods.register(methods);
        StatisticsMethods.register(methods);
        PublishMethods.register(methods);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(BASE_PATH + "/", this::handle);
        ResourceMethods.serveFiles(http);
        http.createContext(DiscussMethods.IMAGE_PATH, exchange -> DiscussMethods.serveImage(store, exchange));
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0: a free one) with a fresh copy of the data file. */
    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(Store.load(Paths.get(DATA_FILE)), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        SchoolServer server = start(port);
        log("School server on http://127.0.0.1:" + server.port() + BASE_PATH + " (" + server.methods.size()
                + " methods, data " + DATA_FILE + ")");
    }

    static void log(String line) {
        System.out.println(LocalTime.now().format(LOG_TIME) + " " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.length() > BASE_PATH.length() + 1 ? path.substring(BASE_PATH.length() + 1) : "";
            boolean upload = name.startsWith(UPLOAD_PREFIX);
            if (upload) {
                name = name.substring(UPLOAD_PREFIX.length());
            }
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                send(exchange, 405, errorAnswer(JsonNull.INSTANCE, Rpc.METHOD_NOT_FOUND, "POST only"));
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonObject params = new JsonObject();
            Map<String, Rpc.Upload> files = new LinkedHashMap<>();
            JsonElement id = JsonNull.INSTANCE;
            try {
                if (upload) {
                    Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"), body, params, files);
                    id = params.has("id") ? params.remove("id") : JsonNull.INSTANCE;
                    JsonElement method = params.remove("method");
                    params.remove("jsonrpc");
                    if (name.isEmpty() && method != null) {
                        name = method.getAsString();
                    }
                } else {
                    // A body that is valid JSON but not an object, such as a JSON-RPC batch array,
                    // makes getAsJsonObject throw IllegalStateException and gets -32700 here.
                    // JSON-RPC 2.0 instead runs the calls of a batch and answers any other
                    // non-object request with -32600 Invalid Request. The request's jsonrpc member
                    // is never checked either.
                    JsonObject envelope = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    // A request that has no id is still answered here, with a null id, whereas
                    // JSON-RPC 2.0 treats it as a notification and sends no response.
                    id = envelope.has("id") ? envelope.get("id") : JsonNull.INSTANCE;
                    // JSON-RPC 2.0 also allows params as an array, by position. Such params are
                    // ignored here, so the method runs with empty params.
                    if (envelope.has("params") && envelope.get("params").isJsonObject()) {
                        params = envelope.getAsJsonObject("params");
                    }
                    if (name.isEmpty() && envelope.has("method")) {
                        name = envelope.get("method").getAsString();
                    }
                }
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                log(name + " -> unreadable request: " + e.getMessage());
                send(exchange, 400, errorAnswer(id, Rpc.PARSE_ERROR, "请求格式不正确"));
                return;
            } catch (Rpc.Error e) {
                log(name + " -> unreadable upload: " + e.getMessage());
                send(exchange, 400, errorAnswer(id, e.code, e.getMessage()));
                return;
            }

            Rpc.Method method = methods.get(name);
            if (method == null) {
                log(name + " -> no such method");
                send(exchange, 404, errorAnswer(id, Rpc.METHOD_NOT_FOUND, "Method not found: " + name));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = "127.0.0.1:" + port();
            }
            Rpc.Call call = new Rpc.Call(name, params, files, store, host);
            JsonObject answer;
            int status = 200;
            synchronized (store) {
                try {
                    Object result = method.call(call);
                    answer = envelope(id);
                    answer.add("result", gson.toJsonTree(result));
                    log(name + " -> ok");
                } catch (Rpc.Error e) {
                    answer = errorAnswer(id, e.code, e.getMessage());
                    log(name + " -> error " + e.code + " " + e.getMessage());
                } catch (RuntimeException e) {
                    status = 500;
                    answer = errorAnswer(id, Rpc.SERVER_ERROR, "服务器异常");
                    log(name + " -> failed: " + e);
                    e.printStackTrace(System.out);
                }
            }
            send(exchange, status, answer);
        } finally {
            exchange.close();
        }
    }

    private static JsonObject envelope(JsonElement id) {
        JsonObject answer = new JsonObject();
        answer.add("id", id);
        answer.add("jsonrpc", new JsonPrimitive(JSONRPC_VERSION));
        return answer;
    }

    private static JsonObject errorAnswer(JsonElement id, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = envelope(id);
        answer.add("error", error);
        return answer;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
