/*
 * Loads the native secrets library and exposes one native lookup keyed by package name.
 */
package ru.mivevik.secrets

class Secrets {

    companion object {

        init {
            System.loadLibrary("secrets")
        }
    }

    external fun getNordeVexReleaseKey(packageName: String): String
}
