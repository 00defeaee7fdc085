package app.drm;

import androidx.media3.common.k_2;

public interface SessionFactory {
    androidx.media3.exoplayer.drm.c_2 createSession(k_2 format);
}
