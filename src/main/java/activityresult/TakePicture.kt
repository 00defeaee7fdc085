/*
 * Asks a camera app to save a picture to the given Uri, and reports only whether the result code
 * was RESULT_OK.
 */
package activityresult

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity

class TakePicture : ActivityResultContract<Uri, Boolean>() {

    override fun createIntent(context: ComponentActivity, input: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Uri
    ): SyncResult<Boolean>? = null

    /**
     * The returned Intent is ignored; any picture taken is at the Uri that was passed in.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): Boolean =
        resultCode == Activity.RESULT_OK
}
