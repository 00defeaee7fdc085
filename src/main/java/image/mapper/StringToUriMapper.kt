/*
 * Coil mapper that turns a String into a Uri; a non-String input throws ClassCastException.
 */
package image.mapper

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options
import coil.map.Mapper

internal class StringToUriMapper : Mapper<Any, Any> {

    override fun map(data: Any, options: Options): Uri {
        data as String
        return data.toUri()
    }
}
