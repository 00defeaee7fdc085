/*
 * Declares one listener type that extends four listener interfaces and adds callbacks for player
 * attachment, media period creation, a player tag, and audio and video events. The audio and video
 * callbacks come in matching sets: enabled and disabled with codec counters, input format changed
 * with a reuse result, decoder initialized and released, and codec error.
 */
package media.listener;

import android.os.Looper;

import codec.CodecCounters;
import codec.CodecReuseResult;
import transfer.TransferMeter;

/**
 * Listener interface that composes the player, media source, transfer and
 * DRM listener interfaces and adds playback, audio and video callbacks.
 */
public interface MediaEventListener extends androidx.media3.common.p_2.c_2, androidx.media3.exoplayer.source.j_2,
		TransferMeter.Listener, androidx.media3.exoplayer.drm.b_2 {

	void onPlayerAttached(androidx.media3.common.p_2 player, Looper looper);

	void onMediaPeriodsCreated(com.google.common.collect.m0_2 list, androidx.media3.exoplayer.source.i_2.b_2 id);

	void onAudioEnabled(CodecCounters counters);

	void onAudioInputFormatChanged(androidx.media3.common.i_2 format, CodecReuseResult result);

	void onAudioSinkError(Exception error);

	void onAudioCodecError(Exception error);

	/**
	 * The only setter among these callbacks; it hands a PlayerTag in rather than reporting an
	 * event.
	 */
	void setPlayerTag(PlayerTag tag);

	void onAudioSinkUnderrun();

	void onVideoEnabled(CodecCounters counters);

	void onDroppedFrames(int count, long elapsedMs);

	void onVideoInputFormatChanged(androidx.media3.common.i_2 format, CodecReuseResult result);

	void onVideoDecoderInitialized(long timestampMs, long durationMs, String decoderName);

	/**
	 * The output is typed as Object, so an implementation must cast it to use it.
	 */
	void onRenderedFirstFrame(long timeMs, Object output);

	void onVideoDisabled(CodecCounters counters);

	void onVideoDecoderReleased(String decoderName);

	void onVideoCodecError(Exception error);

	void onVideoFrameProcessed(long timestamp, long offset, int count);

	void onAudioDecoderInitialized(long timestampMs, long durationMs, String decoderName);

	void onAudioDisabled(CodecCounters counters);

	void onAudioUnderrun(int size, long durationMs);

	void onStreamStarted();

	void onAudioPositionAdvancing(long timeMs);

	void onAudioDecoderReleased(String decoderName);
}
