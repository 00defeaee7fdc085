/*
 * Attaches one throwable to another as a suppressed exception. It falls back to the
 * PlatformSupport behaviour only when the Android SDK level can be read and is below 19.
 */
package util.exception

import platform.PlatformSupport

open class SuppressingExceptionHandler : PlatformSupport() {

    // Android SDK level read by reflection; null when it can't be read or isn't positive.
    object SdkVersionHolder {

        /**
         * Computed once, when the holder object is first used, so the reflection runs a single
         * time.
         */
        val sdkInt = run {
            try {
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val version = buildVersionClass.getField("SDK_INT").get(null)

                version as? Int
            } catch (t: Throwable) {
                null
            }
        }?.let {
            if (it > 0) it else null
        }
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null sdkInt counts as not below 19. For example, 18 goes to super, while 21 or null
        // calls cause.addSuppressed directly.
        if (SdkVersionHolder.sdkInt?.let { it < 19 } ?: false) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

}
