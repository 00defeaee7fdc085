/*
 * Base for localization text sources: each subclass wraps a LocalizationSource and turns it into
 * text in read, and readStream drains a stream into a String for the stream-based ones.
 */
package app.source

import localization.LocalizationSource
import ru.tinkoff.acquiring.sdk.localization.LocalizationParseException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

abstract class TextSource<out T : LocalizationSource>(val source: T) {
    
    abstract fun read(source: @UnsafeVariance T): String

    companion object {

        fun readStream(stream: InputStream): String {
            // Any IOException becomes LocalizationParseException, and use closes the stream either
            // way.
            return try {
                val reader = InputStreamReader(stream)
                stream.use {
                    val buffer = CharArray(1024)
                    val builder = StringBuilder()
                    while (true) {
                        // Appends only the n chars read, and -1 ends the loop.
                        val n = reader.read(buffer, 0, buffer.size)
                        if (n == -1) {
                            break
                        }
                        builder.append(buffer, 0, n)
                    }
                    builder.toString()
                }
            } catch (exception: IOException) {
                throw LocalizationParseException(exception)
            }

        }

    }

}
