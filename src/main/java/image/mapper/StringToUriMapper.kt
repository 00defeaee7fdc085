package image.mapper

import android.net.Uri
import androidx.core.net.toUri
import image.request.MapperOptions

internal class StringToUriMapper : Mapper {

    override fun map(data: Any, options: MapperOptions): Uri {
        // toUri parses without validating, so any string yields a Uri.
        data as String
        return data.toUri()
    }
}
