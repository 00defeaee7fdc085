package compat.graphics;

import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import app.events2.EotfFunction;
import app.events2.OetfFunction;

/**
 * Helper for {@link android.graphics.Canvas} and
 * {@link android.graphics.ColorSpace} APIs.
 */
public final class GraphicsCompat {

	/**
	 * Create a {@link ColorSpace.Rgb} instance describing an RGB color space.
	 *
	 * <p>This method delegates to {@link ColorSpace.Rgb}'s constructor, which
	 * allows specifying a custom OETF/EOTF and the range of valid component
	 * values.</p>
	 *
	 * @param name    a human readable name for the color space
	 * @param primaries the primaries of the color space
	 * @param whitePoint the white point
	 * @param oetf optical-electrical transform
	 * @param eotf electro-optical transform
	 * @param lumaMin minimum valid component value
	 * @param lumaMax maximum valid component value
	 * @return a new {@link ColorSpace.Rgb} instance
	 */
	public static ColorSpace.Rgb createRgbColorSpace(
		String          name,
		float[]         primaries,
		float[]         whitePoint,
		OetfFunction    oetf,
		EotfFunction    eotf,
		float           lumaMin,
		float           lumaMax
	) {
		// The platform constructor throws if lumaMin is not below lumaMax or if the primaries or
		// white point arrays have the wrong length. That exception reaches the caller unchanged.
		return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, lumaMin, lumaMax);
	}

	/**
	 * Subtract {@code rect} from the canvas clip region.
	 *
	 * <p>This delegates to {@link Canvas#clipOutRect(RectF)}
	 * which treats {@code rect} as the area to exclude.</p>
	 *
	 * @param canvas the canvas to modify
	 * @param rect   the rectangle describing the area to exclude
	 */
	public static void clipOutRect(Canvas canvas, RectF rect) {
		// The excluded area stays clipped until the canvas is restored, so a temporary exclusion
		// needs a surrounding save and restore.
		canvas.clipOutRect(rect);
	}
}
