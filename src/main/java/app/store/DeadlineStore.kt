/*
 * Contract for reading and writing a stored Long deadline; reading may return null.
 */
package app.store

interface DeadlineStore {
    fun getDeadline(): Long?
    fun setDeadline(deadline: Long)
}
