// R8-merged helper: media3-common's Util members that the DRM code calls, under the name the code imports from util.
package util;

import androidx.media3.common.util.Util;

public final class DrmUtil {
    /** Util.MANUFACTURER */
    public static final String MANUFACTURER = Util.MANUFACTURER;
    /** Util.MODEL */
    public static final String MODEL = Util.MODEL;

    private DrmUtil() {}

    /** Util.getErrorCodeFromPlatformDiagnosticsInfo */
    public static int parseDiagnosticCode(String diagnosticsInfo) {
        return Util.getErrorCodeFromPlatformDiagnosticsInfo(diagnosticsInfo);
    }

    /** Util.getErrorCodeForMediaDrmErrorCode */
    public static int toErrorCode(int mediaDrmErrorCode) {
        return Util.getErrorCodeForMediaDrmErrorCode(mediaDrmErrorCode);
    }
}
