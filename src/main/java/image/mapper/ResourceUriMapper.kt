package image.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.map.Mapper

/** Converts an `android.resource://` [Uri] with a type and a name in its path to one with the resource ID. */
internal class ResourceUriMapper : Mapper<Any, Any> {

    override fun map(data: Any, options: Options): Uri? {
        data as Uri

        val maybeResourceUri = data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            (!data.authority.isNullOrBlank() && data.pathSegments.size == 2)

        return if (maybeResourceUri) {
            val authority = data.authority.orEmpty()
            // Throws NameNotFoundException if no installed app has that package.
            val resources = options.context.packageManager.getResourcesForApplication(authority)
            val id = resources.getIdentifier(
                /* name = */ data.pathSegments[1],
                /* defType = */ data.pathSegments[0],
                /* defPackage = */ authority,
            )

            // getIdentifier returns 0 when nothing matches, so an unknown name fails here.
            check(id != 0) { "Invalid android.resource URI: $data" }

            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
        } else {
            null
        }
    }
}
