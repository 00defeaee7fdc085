/*
 * Resolves the file behind a DataStoreDelegate, building its path from the delegate's fileName
 * under the application's files directory.
 */
package app.datastore2

import android.content.Context
import java.io.File

class DataStoreFileProvider(
    val context: Context,
    val delegate: DataStoreDelegate
) : () -> File {
    override fun invoke(): File {
        val fileName = delegate.fileName
        val internalFilePrefix = ".preferences_pb"
        val fileExtension = "datastore/"
        // Placed under the application filesDir; fileName "settings" gives
        // "datastore/settings.preferences_pb".
        return File(context.applicationContext.filesDir, "$fileExtension$fileName$internalFilePrefix")
    }
}
