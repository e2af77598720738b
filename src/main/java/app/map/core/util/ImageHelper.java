/*
 * Renders text as a black-on-white QR code bitmap. ZXing encodes the text into a bit matrix, each
 * set module becomes a black pixel and each clear one a white pixel, and the pixel array becomes
 * an ARGB_8888 bitmap.
 */
package app.map.core.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * Images made on the device for Glide to show.
 */
public class ImageHelper {

    /** A width x height px QR code of text (black on white), encoded with ZXing; hints may be null. */
    public static Bitmap createQrCode(String text, int width, int height, Map<EncodeHintType, ?> hints) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // The array is sized from the matrix, not from the requested width and height. ZXing
            // can return a larger matrix when the request is too small to hold the code.
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Row-major index: in a 100-wide matrix, pixel (3, 2) is at 2 * 100 + 3 = 203.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Encoding failures surface as an unchecked IllegalArgumentException, so callers need
            // no checked catch.
            throw new IllegalArgumentException(e);
        }
    }
}
