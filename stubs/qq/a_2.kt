// Stand-in under the used R8 name for the Kotlin stdlib's private JDK8PlatformImplementations.ReflectSdkVersion
// (no served class can be named: the stdlib keeps it private). a_3.a = sdkVersion: the Android SDK level read
// reflectively from android.os.Build.VERSION.SDK_INT, null where that class or field is absent.
package qq

class a_2 {
    object a_3 {
        @JvmField
        val a: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
