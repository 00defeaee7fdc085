package ui;

import android.graphics.ColorSpace;

/**
 * Helper for {@code android.graphics.ColorSpace}.
 */
public final class ColorSpaceHelper {
    /**
     * Returns the minimum value of the first component of the given color space.
     */
    public static float getMinComponentValue(ColorSpace colorSpace) {
        // Index 0 only. Other components may have different ranges.
        return colorSpace.getMinValue(0 /* first component */);
    }
}
