/*
 * Public suspending contract that saves one nullable string value per call.
 */
package app.data.store

interface StringSaver {
    suspend fun save(password: String?)
}
