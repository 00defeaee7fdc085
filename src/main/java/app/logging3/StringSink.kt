/*
 * Emits one nullable string per call; AppInitializer passes each new install id here.
 */
package app.logging3

interface StringSink {
    fun emit(message: String?)
}
