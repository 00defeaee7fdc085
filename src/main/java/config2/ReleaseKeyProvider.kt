/*
 * Returns one of two fixed strings, picked by whether BUILD_TYPE exactly equals "debug", with case
 * counted.
 */
package config2

class ReleaseKeyProvider : KeyProvider {
    override operator fun invoke(): String =
        if (BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = false)) {
            "NcoM/o+CzNuyy0wD/UXjvormNqrjQ6vqlGdx9RXp+Cw="
        } else {
            "44oquJEE4qP5uTdK8GR+IjHlsfAJaVH39nomFCE32z8="
        }
}
