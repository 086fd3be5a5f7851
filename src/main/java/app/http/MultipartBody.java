/*
 * Collects form fields in order and writes them as one multipart/form-data byte array. Each part
 * records its name, content type and either text or a stream, and the whole body is encoded only
 * when toByteArray is called. getContentType must be sent together with those bytes, because both
 * use the same per-instance boundary. toString gives a short form for logging that leaves out file
 * content.
 */
package app.http;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart/form-data body: text parts, parts holding a value as JSON, and file parts read from
 * a stream. Streams are read when the body is written and are left open for their owner.
 */
public class MultipartBody {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Gson gson = new Gson();

    /**
     * A random boundary per body, so it is unlikely to appear inside a part. getContentType and
     * toByteArray share this one value.
     */
    private final String boundary = "----Boundary" + UUID.randomUUID().toString().replace("-", "");
    /**
     * Parts keep the order they were added in, which is also the order they are written.
     */
    private final List<Part> parts = new ArrayList<Part>();

    /**
     * Exactly one of text and stream is set. Everywhere below, a non-null stream marks a file
     * part.
     */
    private static class Part {
        String name;
        String contentType;
        String text;
        InputStream stream;
    }

    /**
     * A plain text field; a null value is sent as an empty string.
     */
    public void addTextPart(String name, String value) {
        Part part = new Part();
        part.name = name;
        part.contentType = "text/plain; charset=UTF-8";
        part.text = value == null ? "" : value;
        parts.add(part);
    }

    /**
     * A field holding the value written as JSON.
     */
    public void addJsonPart(String name, Object value) {
        Part part = new Part();
        part.name = name;
        part.contentType = "application/json; charset=UTF-8";
        // gson.toJson(null) gives the text null, so a null value is still sent as a part.
        part.text = gson.toJson(value);
        parts.add(part);
    }

    /**
     * A file field whose content is read from the stream; the field name is also the file name.
     */
    public void addStreamPart(String name, InputStream stream) {
        Part part = new Part();
        part.name = name;
        part.contentType = "application/octet-stream";
        part.stream = stream;
        parts.add(part);
    }

    public String getContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    /**
     * Writes all parts, each after the boundary line, and the closing boundary.
     */
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Part part : parts) {
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(part.name).append('"');
            if (part.stream != null) {
                head.append("; filename=\"").append(part.name).append('"');
            }
            // Each part head is the boundary line, then the disposition, then the content type,
            // then a blank line before the content.
            head.append("\r\nContent-Type: ").append(part.contentType).append("\r\n\r\n");
            out.write(head.toString().getBytes(UTF_8));
            // The stream is read to its end and left open. A second toByteArray call therefore
            // gets only what remains, which is nothing for a drained stream.
            if (part.stream != null) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = part.stream.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } else {
                // addTextPart and addJsonPart never leave text null, so this write needs no check.
                out.write(part.text.getBytes(UTF_8));
            }
            // The CRLF ends the content before the next boundary line.
            out.write("\r\n".getBytes(UTF_8));
        }
        // The closing boundary has two trailing dashes. With no parts, the body is only this line.
        out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
        return out.toByteArray();
    }

    /**
     * Names and values of the parts, for the log; file parts show only their name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Part part : parts) {
            // A length above 1 means a part has already been written after the opening brace.
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(part.name).append('=').append(part.stream != null ? "<file>" : part.text);
        }
        return sb.append('}').toString();
    }
}
