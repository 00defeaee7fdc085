/* What the Android build would generate as BuildConfig for this package: this build is a release build. */
package config2;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";

    private BuildConfig() {}
}
