package compat.platform;

import android.graphics.text.LineBreakConfig;
import android.window.OnBackInvokedDispatcher;

import back.BackInvokedHandler;

/**
 * Helpers for Android APIs that only exist on newer releases.
 *
 * <p>All methods are simple passthroughs.</p>
 */
public final class VersionCompat {

	/**
	 * Creates a new {@link LineBreakConfig.Builder}.
	 *
	 * @return a new instance of {@link LineBreakConfig.Builder}
	 */
	public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
		// Each call returns a new builder with default settings, so settings never carry over
		// between callers.
		return new LineBreakConfig.Builder();
	}

	/**
	 * Registers a back callback with the given {@link OnBackInvokedDispatcher}
	 * at overlay priority.
	 *
	 * @param b the {@link OnBackInvokedDispatcher} to register with
	 * @param c the callback to register
	 */
	public static void registerBackCallback(OnBackInvokedDispatcher b, BackInvokedHandler c) {
		// Overlay priority puts this callback ahead of default-priority callbacks, so it receives
		// back events first while it stays registered.
		b.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, c);
	}
}
