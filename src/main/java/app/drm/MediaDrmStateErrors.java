/*
 * Recognizes MediaDrmStateException and turns its diagnostic info string into an error code
 * through DrmUtil.
 */
package app.drm;

import util.DrmUtil;

import android.media.MediaDrm;

public final class MediaDrmStateErrors {
    public static boolean isMediaDrmStateError(Throwable throwable) {
        return throwable instanceof MediaDrm.MediaDrmStateException;
    }

    public static int getDiagnosticCode(Throwable throwable) {
        // The cast is unchecked, so call this only after isMediaDrmStateError returns true.
        return DrmUtil.toErrorCode(DrmUtil.parseDiagnosticCode(((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo()));
    }
}
