package compat.platform;

import android.content.pm.PackageManager;

/**
 * Helper for creating {@link PackageManager.ResolveInfoFlags}.
 */
public final class ResolveFlagsFactory {

    /**
     * Returns {@link PackageManager.ResolveInfoFlags} with no flags set.
     *
     * @return default resolve flags
     */
    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        // Zero means no flags are set, so the query uses the platform's default matching.
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
