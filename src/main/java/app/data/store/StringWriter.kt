/*
 * Internal suspending contract that writes one nullable string value per call.
 */
package app.data.store

internal interface StringWriter {
    suspend fun write(value: String?)
}
