package compat.platform;

import android.media.metrics.PlaybackMetrics;

/**
 * Wrapper for
 * {@link android.media.metrics.PlaybackMetrics.Builder#setNetworkBytesRead(long)}.
 */
public final class PlaybackMetricsHelper {

	/**
	 * Sets the total number of network bytes read by the player.
	 *
	 * @param b the {@link PlaybackMetrics.Builder} instance to update
	 * @param n total number of bytes read from the network
	 */
	public static void applyNetworkBytesRead(PlaybackMetrics.Builder b, long n) {
		// The value is the running total for the playback, not the change since the last report.
		b.setNetworkBytesRead(n);
	}
}
