package app.map.core.util;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

/**
 * Glide models for generated images.
 */
public class ImageHelper {
    /** QR code image service: size WxH, data = the encoded text. */
    public static final String QR_SERVICE = "http://api.qrserver.com/v1/create-qr-code/?size=%dx%d&data=%s";

    /** A GlideUrl for a width x height px QR code of text, with optional request headers. */
    public static GlideUrl getGlideUrl(String text, int width, int height, Map<String, String> headers) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        return new GlideUrl(String.format(QR_SERVICE, width, height, Uri.encode(text == null ? "" : text)), builder.build());
    }
}
