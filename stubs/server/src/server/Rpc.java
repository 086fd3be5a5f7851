package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What every RPC method works with: the method type, the call it gets (params, session, uploads)
 * and the error it throws, which goes back as the answer's error object (ErrorInfo.Error).
 */
final class Rpc {

    /** Error codes; the app's ErrorInfo.processErrorCode shows each one (most with the message). */
    static final String SERVER_ERROR = "001";
    static final String LOGGED_IN_ELSEWHERE = "009";
    static final String SESSION_EXPIRED = "111";
    static final String BAD_PARAM = "1001";
    static final String SMS_CODE_WRONG = "2122";
    static final String NO_SUCH_LOGIN = "2212";
    static final String WRONG_PASSWORD = "2218";
    static final String MOBILE_FORMAT = "3300";
    static final String ACCOUNT_EXISTS = "3304";
    static final String OLD_PASSWORD_WRONG = "3306";
    static final String NO_SUCH_ACCOUNT = "3307";
    static final String MOBILE_BOUND = "3348";
    /**
     * The codes -32601 and -32700 are the JSON-RPC 2.0 codes for an unknown method and for JSON
     * that cannot be parsed. Here, though, every code is a String and is written into the answer
     * as a JSON string, while JSON-RPC 2.0 requires the error code to be an integer.
     */
    static final String METHOD_NOT_FOUND = "-32601";
    static final String PARSE_ERROR = "-32700";

    private Rpc() {
    }

    interface Method {
        /** Returns the answer's result object (written with Gson), or throws Rpc.Error. */
        Object call(Call call);
    }

    /** An error answer: code and message as the app's ErrorInfo.Error reads them. */
    static final class Error extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final String code;

        Error(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A file part of an upload (multipart POST to fileUpload.do/&lt;method&gt;). */
    static final class Upload {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One call: the envelope's params (or an upload's fields), its files and the stored data. */
    static final class Call {
        final String method;
        final JsonObject params;
        final Map<String, Upload> files;
        final Store store;
        /** Host header of the request, for absolute URLs the app can reach. */
        private final String host;

        Call(String method, JsonObject params, Map<String, Upload> files, Store store, String host) {
            this.method = method;
            this.params = params;
            this.files = files;
            this.store = store;
            this.host = host;
        }

        Data data() {
            return store.data;
        }

        /** The param as text, or null when absent or null. */
        String str(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            if (e.isJsonPrimitive()) {
                JsonPrimitive p = e.getAsJsonPrimitive();
                if (p.isNumber()) {
                    // Integral numbers read back as "5", not "5.0".
                    double d = p.getAsDouble();
                    if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                        return String.valueOf((long) d);
                    }
                }
                return p.getAsString();
            }
            return e.toString();
        }

        /** The param as non-empty text; a missing one is a BAD_PARAM error. */
        String required(String name) {
            String value = str(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Error(BAD_PARAM, "缺少参数: " + name);
            }
            return value;
        }

        long longParam(String name, long def) {
            String value = str(name);
            if (value == null || value.trim().isEmpty()) {
                return def;
            }
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new Error(BAD_PARAM, "参数格式不正确: " + name);
            }
        }

        int intParam(String name, int def) {
            return (int) longParam(name, def);
        }

        /**
         * The items of the page that pageNum (from 1) and pageSize ask for: defaultSize items when
         * the call sends no pageSize, and all of them when it sends 0 or less.
         */
        <T> List<T> page(List<T> all, int defaultSize) {
            int pageSize = intParam("pageSize", defaultSize);
            if (pageSize <= 0) {
                return all;
            }
            int from = Math.min(all.size(), (Math.max(1, intParam("pageNum", 1)) - 1) * pageSize);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        }

        /** A list param's non-empty items as text (a single value counts as a list of one). */
        List<String> strings(String name) {
            List<String> values = new ArrayList<>();
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) {
                return values;
            }
            JsonArray array = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            if (!e.isJsonArray()) {
                array.add(e);
            }
            for (JsonElement item : array) {
                if (item.isJsonNull()) {
                    continue;
                }
                String value = item.getAsJsonPrimitive().isNumber() ? String.valueOf(item.getAsLong()) : item.getAsString();
                if (!value.isEmpty()) {
                    values.add(value);
                }
            }
            return values;
        }

        boolean boolParam(String name, boolean def) {
            String value = str(name);
            return value == null ? def : Boolean.parseBoolean(value.trim());
        }

        /** The session key the call sends ("ak"). */
        String ak() {
            return str("ak");
        }

        /** The logged-in user of the call's ak; 111 when unknown, 009 when replaced by a newer login. */
        Data.User user() {
            return store.sessionUser(ak());
        }

        /** A stored path made absolute against the request's host; full URLs stay as they are. */
        String url(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
                return path;
            }
            return "http://" + host + (path.startsWith("/") ? "" : "/") + path;
        }
    }
}
