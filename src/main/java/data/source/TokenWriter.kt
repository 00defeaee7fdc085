/*
 * Declares a writer that saves a single string token.
 */
package data.source

interface TokenWriter {
    fun saveToken(token: String)
}
