/*
 * Reuses GsonObjectRequest's POST and response parsing but swaps the JSON string body for a
 * MultipartBody. Volley asks for the content type and the body, and both come from the same
 * MultipartBody, so the boundary header and the written bytes agree. The first getBody call
 * encodes the body and keeps the bytes for any later calls.
 */
package app.http;

import com.android.volley.Response;

import java.io.IOException;

/**
 * Volley request that posts a multipart/form-data body and reads the answer like
 * GsonObjectRequest. The body, streams included, is built once, on the network thread.
 */
public class MultipartGsonRequest<T> extends GsonObjectRequest<T> {
    private final MultipartBody body;
    /**
     * Holds the encoded body, so its streams are read only once even if getBody is called again.
     */
    private byte[] bodyBytes;

    public MultipartGsonRequest(String url, Class<T> clazz, MultipartBody body,
                                Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Passes a null JSON body; getBody below supplies the real bytes.
        super(url, clazz, null, listener, errorListener);
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        // Carries the boundary, which must match the one written in the body bytes.
        return body.getContentType();
    }

    @Override
    public byte[] getBody() {
        // No lock is taken; the cache relies on getBody being called on the thread that runs the
        // request.
        if (bodyBytes == null) {
            try {
                bodyBytes = body.toByteArray();
            } catch (IOException e) {
                // Volley hands an unchecked exception from here to the error listener.
                throw new IllegalStateException("cannot read a part of the upload", e);
            }
        }
        return bodyBytes;
    }
}
