package filechooser

import android.content.DialogInterface
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The web page's file chooser dialog: item 0 takes a photo into the helper's camera Uri, item 1
 * picks an image from the gallery. The launchers answer the page's pending callback. id names
 * the chooser the dialog was shown for (1: the payment web view).
 */
class FileChooserClickListener(
    private val id: Int,
    private val helper: FileChooserHelper,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> helper.cameraLauncher.launch(helper.cameraImageUri)
            1 -> helper.galleryLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }
}
