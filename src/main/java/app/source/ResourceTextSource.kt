/*
 * Reads localization text from a raw Android resource, opened via the context's resources and
 * decoded by TextSource.readStream.
 */
package app.source

import android.content.Context
import localization.ResourceIdSource

class ResourceTextSource(val context: Context, resourceId: Int) :
    TextSource<ResourceIdSource>(ResourceIdSource(resourceId)) {

    override fun read(source: ResourceIdSource): String =
        TextSource.readStream(context.resources.openRawResource(source.idRes))

}
