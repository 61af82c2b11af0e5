/*
 * Stand-in for Fast Android Networking, which no registry here serves: a small working replacement
 * with only the members that the app calls. It really sends the request, off the main thread, and
 * hands the parsed answer, or an ANError, to the listener on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String url;
    private final Map<String, String> headers;

    private ANRequest(GetRequestBuilder builder) {
        url = builder.url;
        headers = builder.headers;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                JSONObject response = new JSONObject(fetch());
                mainThread.post(() -> listener.onResponse(response));
            } catch (IOException | URISyntaxException | JSONException e) {
                // In this stub the error only wraps the cause, while the library's ANError also
                // carries the HTTP error code and body.
                ANError error = new ANError(e);
                mainThread.post(() -> listener.onError(error));
            }
        });
    }

    private String fetch() throws IOException, URISyntaxException {
        URL given = new URL(url);
        // Spaces and other characters that a URL may not hold are escaped
        URL escaped = new URI(given.getProtocol(), null, given.getHost(), given.getPort(),
                given.getPath(), given.getQuery(), null).toURL();
        HttpURLConnection connection = (HttpURLConnection) escaped.openConnection();
        try {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + escaped);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        /**
         * This stub ignores the priority, while Fast Android Networking uses it to order the
         * requests waiting in its queue.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
