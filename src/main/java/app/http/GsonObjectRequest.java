/*
 * Sends a POST with a JSON string body and turns the raw response into a typed object on Volley's
 * network thread. The response charset comes from the response headers, and Gson fills an instance
 * of the requested class. Success carries Volley cache metadata; decoding or JSON failures become
 * an error response rather than an exception.
 */
package app.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;

/**
 * Volley request that posts a JSON body and reads the answer into an object of the given class
 * with Gson; an answer that does not read is reported as a ParseError.
 */
public class GsonObjectRequest<T> extends JsonRequest<T> {
    /**
     * One Gson is shared by all requests; a Gson instance can be used from several threads at
     * once.
     */
    private static final Gson gson = new Gson();

    private final Class<T> clazz;

    public GsonObjectRequest(String url, Class<T> clazz, String jsonBody,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Always POST. JsonRequest sends jsonBody as the body, encoded in PROTOCOL_CHARSET.
        super(Request.Method.POST, url, jsonBody, listener, errorListener);
        this.clazz = clazz;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to PROTOCOL_CHARSET
            // when the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // An empty body gives a success with a null result. parseCacheHeaders lets Volley's
            // cache honor the response's cache headers.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            // The ParseError goes to the error listener, so the success listener never sees an
            // unreadable answer.
            return Response.error(new ParseError(e));
        }
    }
}
