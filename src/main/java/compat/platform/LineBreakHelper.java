package compat.platform;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

/**
 * Small wrapper around
 * {@link android.text.StaticLayout.Builder#setLineBreakConfig(android.graphics.text.LineBreakConfig)}.
 *
 * This class provides a helper to apply a {@link LineBreakConfig}
 * to a {@link StaticLayout.Builder}.
 */
public final class LineBreakHelper {

	/**
	 * Applies a {@link LineBreakConfig} to the provided
	 * {@link StaticLayout.Builder}.
	 *
	 * @param builder the builder to apply the configuration to
	 * @param config  the {@link LineBreakConfig} defining break rules
	 */
	public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
		// The builder applies this configuration to layouts it builds after this call. Layouts it
		// has already built keep their line breaking.
		builder.setLineBreakConfig(config);
	}
}
