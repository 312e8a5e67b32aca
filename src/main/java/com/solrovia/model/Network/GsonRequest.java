/*
 * Sends a Volley request and decodes the body as JSON into clazz with Gson. Optional form params
 * and headers are held in fields and read back by Volley through getParams and getHeaders. Volley
 * calls parseNetworkResponse on its worker threads; a successful result goes back through
 * deliverResponse to the listener, and failures go to the error listener given to the superclass.
 */
package com.solrovia.model.Network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    private static String TAG = GsonRequest.class.getName();
    private Gson mGson = new Gson();
    private Class<T> clazz;
    private Response.Listener<T> listener;
    private Map<String, String> params;
    private Map<String, String> headers;
    /**
     * Has the same value as Volley's Request.Method.POST (1), so it can be passed as method.
     */
    public static final int METHORD_POST = 1;

    public GsonRequest(int method, String url, Class<T> clazz,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        this.mGson = new Gson();
    }

    public GsonRequest(int method, String url, Class<T> clazz,
                       Map<String, String> params,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
        this.headers = null;
        this.mGson = new Gson();
    }

    public GsonRequest(int method, String url, Class<T> clazz,
                       Map<String, String> params, Map<String, String> headers,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
        this.headers = headers;
        this.mGson = new Gson();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // With no headers given, Request's default headers are used instead.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes params into the body only for methods that carry one, such as POST. With
        // a null or empty map there is no body, and for GET the map is ignored.
        return params;
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header; Volley's parseCharset falls back to
            // ISO-8859-1 when the header names none.
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // The cache entry is built from the response headers. For an empty body Gson returns
            // null, and the listener then receives null.
            return Response.success(
                    mGson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both decode failures become ParseError, which ErrorHelper maps to NetErrParseError
            // (2003).
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
