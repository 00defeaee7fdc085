/*
 * Keeps camera and gallery launchers together with the pending ValueCallback for picked Uris and
 * the camera output Uri, which starts as Uri.EMPTY.
 */
package filechooser

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

class FileChooserHelper(val context: Context?, cameraLauncher: ActivityResultLauncher<*>, openGalleryLauncher: ActivityResultLauncher<*>) {

    /**
     * These casts are unchecked because generics are erased, so a launcher of the wrong input type
     * fails only when launched.
     */
    val cameraLauncher: ActivityResultLauncher<Uri> = cameraLauncher as ActivityResultLauncher<Uri>
    val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        openGalleryLauncher as ActivityResultLauncher<PickVisualMediaRequest>

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var cameraImageUri: Uri = Uri.EMPTY
}
