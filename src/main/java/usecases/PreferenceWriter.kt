/*
 * A lambda taking a String key and Boolean value implements this.
 */
package usecases

fun interface PreferenceWriter {
    fun write(key: String, value: Boolean)
}
