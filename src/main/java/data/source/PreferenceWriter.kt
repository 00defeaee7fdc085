/*
 * Declares a writer that saves a boolean flag under a key.
 */
package data.source

interface PreferenceWriter {
    fun saveFlag(key: String, enabled: Boolean)
}
