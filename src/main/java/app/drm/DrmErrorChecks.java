/*
 * Classifies a Throwable by instanceof against the platform DeniedByServerException and
 * NotProvisionedException types; a null argument gives false from both.
 */
package app.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public final class DrmErrorChecks {
    public static boolean isDeniedByServer(Throwable throwable) {
        return throwable instanceof DeniedByServerException;
    }

    public static boolean isNotProvisioned(Throwable throwable) {
        return throwable instanceof NotProvisionedException;
    }
}
