/*
 * Reads localization text from a file, streaming it through TextSource.readStream, which closes
 * the stream.
 */
package app.source

import localization.FileSource
import java.io.File
import java.io.FileInputStream

class FileTextSource(file: File) : TextSource<FileSource>(FileSource(file)) {

    override fun read(source: FileSource): String =
        TextSource.readStream(FileInputStream(source.file))

}
