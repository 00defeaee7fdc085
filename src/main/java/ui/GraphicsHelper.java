/*
 * Each static method forwards one call to the platform: reading the first component's upper bound
 * in a ColorSpace, clipping a rect out of a Canvas, and setting a StaticLayout.Builder's
 * justification mode.
 */
package ui;

import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.text.StaticLayout;

/**
 * Thin wrappers around platform graphics and text layout calls.
 */
public final class GraphicsHelper {

    public static float getMaxComponentValue(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0 /* first component */);
    }

    public static void clipOutRect(Canvas canvas, Rect rect) {
        canvas.clipOutRect(rect);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
