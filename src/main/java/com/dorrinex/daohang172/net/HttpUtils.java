/*
 * Builds API clients from interfaces using java.lang.reflect.Proxy. Each interface call goes from
 * the proxy handler to call, which serializes the body, to post, which performs the blocking HTTP
 * exchange, and then back to call, which decodes the answer into the declared generic type. The
 * base URL and the token are read fresh on every request, so property changes and new logins apply
 * to the next call. Callers must run these calls off the main thread, as AppExecutors does.
 */
package com.dorrinex.daohang172.net;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Backend client. getService turns an API interface into calls: method name → POST to
 * base URL + name, first argument → JSON body, JSON answer → the method's return type. The login
 * token goes in the "token" header. Calls block; a failed call returns DataResponse.fail(message)
 * (methods returning another type give null).
 * <p>
 * The base URL is the system property {@value #BASE_URL_PROPERTY}.
 */
public final class HttpUtils {
    public static final String BASE_URL_PROPERTY = "daohang.api.base";
    /** The production backend's address is not part of this source; set the property. */
    public static final String DEFAULT_BASE_URL = "https://api.daohang172.invalid/api/";

    /**
     * One shared Gson instance serves all threads; Gson is thread-safe.
     */
    private static final HttpUtils INSTANCE = new HttpUtils();
    private final Gson gson = new Gson();

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public static String baseUrl() {
        // Read on every call. A trailing slash is added when missing: a base ending in api becomes
        // api/, and the method login then posts to api/login.
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return base.endsWith("/") ? base : base + "/";
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    // Object's own methods must not turn into requests. equals is identity,
                    // hashCode is the identity hash, and toString names the interface and base
                    // URL.
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return service.getName() + "@" + baseUrl();
                        }
                    }
                    // Only the first argument is sent and any others are ignored. A method with no
                    // arguments posts an empty JSON object.
                    return call(method, args == null || args.length == 0 ? null : args[0]);
                });
    }

    private Object call(Method method, Object body) {
        // The generic return type, e.g. DataResponse<List<ProductVO>>, lets Gson build the nested
        // element types instead of plain maps.
        Type type = method.getGenericReturnType();
        try {
            String json = post(baseUrl() + method.getName(), body == null ? "{}" : gson.toJson(body));
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return method.getReturnType() == DataResponse.class
                    ? DataResponse.fail("网络请求失败: " + e.getMessage()) : null;
        }
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 10 s to connect and 15 s to read. A timeout throws SocketTimeoutException, an
            // IOException, which call turns into a failure.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Read per request, so a login's token applies to the very next call. An absent or
            // empty token sends no header.
            String token = CacheUtils.getLoginData().getToken();
            if (token != null && !token.isEmpty()) {
                conn.setRequestProperty("token", token);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            // Any status but 200, even another 2xx, counts as an error, and the error body is
            // never read.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream and never 0 for a non-empty buffer, so
                // the loop stops only at the end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs on success and failure alike, releasing the connection.
            conn.disconnect();
        }
    }
}
