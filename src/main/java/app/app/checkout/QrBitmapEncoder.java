package app.checkout;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.EnumMap;

/**
 * Renders contents as a bitmap with one pixel per matrix cell, black for set cells and white
 * otherwise. Null contents, or an IllegalArgumentException from the writer, give null.
 */
public final class QrBitmapEncoder {

    @Nullable
    public static Bitmap encode(@Nullable String contents, @NonNull tk.a_2 format, int width, int height) {
        if (contents == null) return null;

        String encoding = null;
        // Any char above 0xFF switches to UTF-8. Otherwise, including for an empty string, hints
        // stay null and no character set is passed.
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                encoding = "UTF-8"; // Foreign encoding
                break;
            }
        }

        EnumMap<tk.c_2, Object> hints = null;
        if (encoding != null) {
            hints = new EnumMap<>(tk.c_2.class);
            hints.put(tk.c_2.CHARACTER_SET, encoding);
        }

        tk.d_2 writer = new tk.d_2();
        vk.b_2 matrix;
        try {
            matrix = writer.J(contents, format, width, height, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }

        int imageWidth = matrix.a;
        int imageHeight = matrix.b;
        // The bitmap size comes from the matrix, not from the requested width and height.
        int[] pixels = new int[imageWidth * imageHeight];
        for (int y = 0; y < imageHeight; y++) {
            int offset = y * imageWidth;
            for (int x = 0; x < imageWidth; x++) {
                pixels[offset + x] = matrix.a(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        return bitmap;
    }

}
