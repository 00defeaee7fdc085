/*
 * Tells whether a Throwable is a platform MediaDrmResetException; null gives false.
 */
package app.drm;

import android.media.MediaDrmResetException;

public final class MediaDrmResetErrors {
    public static boolean isMediaDrmResetError(Throwable throwable) {
        return throwable instanceof MediaDrmResetException;
    }
}
