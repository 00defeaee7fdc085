package image.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import java.io.File
import coil.map.Mapper

/** Maps a file [Uri] to a [File]. If the input isn't a file uri, this returns null. */
internal class UriToFileMapper : Mapper<Any, Any> {

    override fun map(data: Any, options: Options): File? {
        // Any input other than a Uri throws ClassCastException.
        data as Uri

        val maybeAssetUri = data.scheme == ContentResolver.SCHEME_FILE &&
            (data.pathSegments.firstOrNull() == "android_asset")
        val maybeFileUri = (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
            data.path.orEmpty().startsWith('/') &&
            data.pathSegments.firstOrNull() != null

        return when {
            // Asset uris are not mapped to files.
            maybeAssetUri -> null

            // Absolute paths without a scheme or with the file scheme.
            maybeFileUri -> {
                // A scheme-less uri such as /sdcard/a.jpg is used as written.
                if (data.scheme != ContentResolver.SCHEME_FILE) {
                    File(data.toString())
                } else {
                    data.path?.let(::File)
                }
            }

            else -> null
        }
    }
}
