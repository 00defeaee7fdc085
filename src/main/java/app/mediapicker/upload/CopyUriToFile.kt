package app.mediapicker.upload

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.util2.CoreUtils
import java.io.File
import java.io.FileOutputStream

/**
 * file is the target directory; the copy is created inside it under the source's display name.
 */
class CopyUriToFile(
        private val resolver: ContentResolver,
        private val uri: Uri,
        private val file: File
) {

    /**
     * Returns null when the resolver cannot open the uri; the input stream is closed once the copy
     * finishes.
     */
    suspend fun copy(): File? =
            resolver.openInputStream(uri)?.use { inputStream ->
                // Row's name contains the filename so we have to query first
                val name = resolver.query(uri, null, null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // Move cursor to first element since query returns cursor just before the first one
                    cursor.moveToFirst()

                    cursor.getString(nameIndex)
                }

                // Only the last path segment is used so the name cannot leave the target directory
                val newFile = File(file, File(name ?: "").name)
                // An existing file with the same name in the directory is overwritten.
                FileOutputStream(newFile).use { outputStream ->
                    // Data is written into the output stream
                    CoreUtils.copyStream(inputStream, outputStream, 8 * 1024)
                }
                // Data can be read from returned file
                newFile
            }
}
