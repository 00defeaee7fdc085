/*
 * Immutable holder for a DRM scheme's UUID, data bytes and secure-decoder flag. It also has one
 * class-wide flag, computed once at class load from DrmUtil's manufacturer and model.
 */
package app.drm;

import util.DrmUtil;

import crypto.SchemeDataSource;

import java.util.UUID;

public final class SchemeData implements SchemeDataSource {
    public static final boolean needsAmazonWorkaround;
    public final UUID uuid;
    public final byte[] data;
    public final boolean requiresSecureDecoder;

    static {
        boolean workaround;
        // equals on the literal is case-sensitive and false for a null MANUFACTURER, so any other
        // maker leaves the flag false.
        if ("Amazon".equals(DrmUtil.MANUFACTURER)) {
            String model = DrmUtil.MODEL;
            if ("".equals(model) || "".equals(model)) {
                workaround = true;
            } else {
                workaround = false;
            }
        } else {
            workaround = false;
        }
        needsAmazonWorkaround = workaround;
    }

    public SchemeData(UUID uuid, byte[] data, boolean requiresSecureDecoder) {
        this.uuid = uuid;
        this.data = data;
        this.requiresSecureDecoder = requiresSecureDecoder;
    }
}
