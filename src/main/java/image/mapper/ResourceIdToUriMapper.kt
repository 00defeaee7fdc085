package image.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.request.Options
import coil.map.Mapper

/** Converts an android resource ID (ex. `R.drawable.foo`) to an `android.resource://` [Uri]. */
internal class ResourceIdToUriMapper : Mapper<Any, Any> {

    override fun map(data: Any, options: Options): Uri? {
        data as Int

        val context = options.context

        // Ensure the resource ID is valid.
        val isValid = try {
            // Unknown IDs throw NotFoundException, which yields null here.
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }

        return if (isValid) {
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$data")
        } else {
            null
        }
    }
}
