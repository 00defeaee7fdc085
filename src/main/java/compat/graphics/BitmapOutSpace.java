package compat.graphics;

import android.graphics.BitmapFactory;

/**
 * Wrapper for {@link BitmapFactory.Options#outColorSpace}.
 */
public final class BitmapOutSpace {

	/**
	 * Clears the output color space information from {@link BitmapFactory.Options}.
	 *
	 * @param o the options object to modify
	 */
	public static void clearOutColorSpace(BitmapFactory.Options o) {
		// The decoder writes its result here, so clearing it removes the previous decode's value
		// before the options are reused.
		o.outColorSpace = null;
	}
}
