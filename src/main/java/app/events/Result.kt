/*
 * Sealed outcome that carries an id, either Failed or Succeed.
 */
package app.events

sealed class Result {
    data class Failed(val id: Long) : Result()
    data class  Succeed(val id: Long) : Result()
}
