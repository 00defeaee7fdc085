/*
 * Single-method contract that builds a DrmSessionManager for a given MediaItem.
 */
package app.drm;

import androidx.media3.common.MediaItem;

public interface SessionFactory {
    androidx.media3.exoplayer.drm.DrmSessionManager createSession(MediaItem format);
}
