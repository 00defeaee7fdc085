package compat.graphics;

import android.graphics.BitmapFactory;

/**
 * Wrapper for {@link BitmapFactory.Options#inPreferredColorSpace}.
 */
public final class BitmapPreferredSpace {

	/**
	 * Clears the preferred color space configuration for the given
	 * {@link BitmapFactory.Options}.
	 *
	 * @param o the options object to modify
	 */
	public static void clearPreferredColorSpace(BitmapFactory.Options o) {
		// A null value lets the decoder pick the color space instead of forcing one.
		o.inPreferredColorSpace = null;
	}
}
