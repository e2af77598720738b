/*
 * A single static method opens an HttpURLConnection, checks the status and reads the whole body
 * into memory. It closes the stream and disconnects on every path.
 */
package lib.net.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP GET for outside web APIs (call off the main thread).
 */
public class NetworkHelper {

    /**
     * The UTF-8 body of a GET on url.
     *
     * @throws IOException when the request fails or the answer is not 2xx
     */
    public static String fetch(String url) throws IOException {
        HttpURLConnection conn = null;
        try {
            // Non-ASCII characters (e.g. a Chinese keyword) are percent-encoded as UTF-8; escapes
            // already in the URL are kept.
            String ascii = new URI(url).toASCIIString();
            conn = (HttpURLConnection) new URL(ascii).openConnection();
            // Connecting and reading each give up after 10 seconds with an IOException.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            int code = conn.getResponseCode();
            // Checks the status class: 204 passes, 404 and 500 throw, and so does -1 when the
            // answer is not valid HTTP.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // Reads 8 KB at a time until read returns -1.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
