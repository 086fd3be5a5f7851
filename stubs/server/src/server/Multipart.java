package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * Reads a multipart/form-data body as the app's MultipartBody writes it: text parts become string
 * params, application/json parts become JSON params, parts with a filename become uploads.
 */
final class Multipart {

    private Multipart() {
    }

    static void parse(String contentType, byte[] body, JsonObject params, Map<String, Rpc.Upload> files) {
        String boundary = null;
        if (contentType != null) {
            for (String piece : contentType.split(";")) {
                String p = piece.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = unquote(p.substring("boundary=".length()));
                }
            }
        }
        if (boundary == null) {
            throw new Rpc.Error(Rpc.PARSE_ERROR, "multipart body without boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            // The CRLF before the next delimiter belongs to the delimiter.
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            readPart(body, start, end, params, files);
            pos = next;
        }
    }

    private static void readPart(byte[] body, int start, int end, JsonObject params, Map<String, Rpc.Upload> files) {
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headerEnd < 0 || headerEnd > end) {
            return;
        }
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = "text/plain";
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                for (String piece : value.split(";")) {
                    String p = piece.trim();
                    if (p.startsWith("name=")) {
                        name = unquote(p.substring(5));
                    } else if (p.startsWith("filename=")) {
                        fileName = unquote(p.substring(9));
                    }
                }
            } else if (key.equals("content-type")) {
                type = value;
            }
        }
        if (name == null) {
            return;
        }
        int dataStart = headerEnd + 4;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (fileName != null) {
            files.put(name, new Rpc.Upload(fileName, type, data));
        } else if (type.toLowerCase(Locale.ROOT).startsWith("application/json")) {
            params.add(name, JsonParser.parseString(new String(data, StandardCharsets.UTF_8)));
        } else {
            params.add(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
        }
    }

    private static int skipLineEnd(byte[] body, int i) {
        if (i + 1 < body.length && body[i] == '\r' && body[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static String unquote(String s) {
        String t = s.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            return t.substring(1, t.length() - 1);
        }
        return t;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
