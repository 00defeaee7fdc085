/*
 * Renders a string as a black-and-white barcode bitmap with ZXing. The text picks the
 * character-set hint, MultiFormatWriter builds a bit matrix, and each matrix cell becomes one ARGB
 * pixel. It returns null for null contents or when the writer throws IllegalArgumentException,
 * while a WriterException reaches the caller.
 */
package app.checkout;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public final class QrBitmapEncoder {

    @Nullable
    public static Bitmap encode(@Nullable String contents, @NonNull BarcodeFormat format, int width, int height)
            throws WriterException {
        if (contents == null) return null;

        String encoding = null;
        // Any char above 0xFF lies outside ISO-8859-1, so a single such char switches the hint to
        // UTF-8: "café" gets no hints, "€" gets UTF-8. With no hint set, hints stays null and the
        // writer uses its default.
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                encoding = "UTF-8"; // Foreign encoding
                break;
            }
        }

        EnumMap<EncodeHintType, Object> hints = null;
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix;
        try {
            matrix = writer.encode(contents, format, width, height, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }

        // The bitmap takes the matrix's own size, which can differ from the requested width and
        // height.
        int imageWidth = matrix.getWidth();
        int imageHeight = matrix.getHeight();
        int[] pixels = new int[imageWidth * imageHeight];
        for (int y = 0; y < imageHeight; y++) {
            // Pixels are stored row by row, so with imageWidth 200 the cell at x 3, y 2 lands at
            // index 403.
            int offset = y * imageWidth;
            for (int x = 0; x < imageWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        return bitmap;
    }

}
