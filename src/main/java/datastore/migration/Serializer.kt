/*
 * Reads a value from a file stream, writes a value to an output stream, and supplies a default
 * value.
 */
package datastore.migration

import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

interface Serializer<T> {
    fun getDefaultValue(): T
    fun readFrom(input: FileInputStream): T

    @Throws(IOException::class) fun writeTo(t: T, output: OutputStream)
}
