/*
 * Builds an intent asking for an image and turns the returned intent into a URI tagged with the
 * caller's index. The method a takes the first available route in this order: the MediaStore
 * picker, a system activity for the androidx PICK_IMAGES action, a system activity for the gms
 * PICK_IMAGES action, then ACTION_OPEN_DOCUMENT. It also records the request index, and c reports
 * that stored index, so each result carries the index from the latest a call on this instance.
 */
package app.media.picker

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.ComponentActivity

class PickMediaContract : g.a_2<
  PickMediaContract.PickMediaRequest,
  PickMediaContract.PickMediaResult>() {
    /**
     * Holds the index of the most recent request; it stays -1 until a first runs.
     */
    var lastIndex = -1

    sealed interface MediaType

    object ImageMediaType : MediaType

    data class PickMediaRequest(
        val index: Int,
        val type: MediaType = ImageMediaType,
        )

    data class PickMediaResult(
        val index: Int,
        val uri: Uri?,
        )


    /**
     * Lets ImageMediaType through and throws NoWhenBranchMatchedException for any other subtype.
     * Each intent branch below runs it before setting a MIME type.
     */
    object InputChecker {
        fun check(input: MediaType) {
            when (input) {
                is ImageMediaType -> return
                // Add checks for newly added MediaType here.
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }



    override fun a(context: ComponentActivity, input: PickMediaRequest): Intent {
        lastIndex = input.index
        // True on API 33 and later, or on API 30 to 32 when g.b_2.b() returns at least 2. For
        // example, API 31 with a value of 1 moves on to the resolved-activity fallbacks.
        val useSystemPicker =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && g.b_2
                        .b() >= 2
                    )
        val mediaType: MediaType = input.type
        val intent = when {
            useSystemPicker -> {
                Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                    InputChecker.check(mediaType)

                    (mediaType as? ImageMediaType)?.let {
                        type = "image/*"
                    }
                }
            }
            // MATCH_SYSTEM_ONLY limits the match to system apps, so a non-system app declaring
            // this action is never chosen.
            context.packageManager.resolveActivity(
                Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
            ) != null -> {
                // Resolves a second time to get the component; checkNotNull throws
                // IllegalStateException if this lookup returns null. The setClassName call below
                // then pins the intent to that exact activity.
                val infoForSystemPickerFallback: ActivityInfo = checkNotNull(context.packageManager.resolveActivity(
                    Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                )).activityInfo
                Intent("androidx.activity.result.contract.action.PICK_IMAGES").apply {
                    setClassName(
                        infoForSystemPickerFallback.applicationInfo.packageName,
                        infoForSystemPickerFallback.name
                    )

                    InputChecker.check(mediaType)

                    (mediaType as? ImageMediaType)?.let {
                        type = "image/*"
                    }
                }
            }
            // Checked only when the androidx action resolves nothing; the intent is pinned the
            // same way as in the branch above.
            context.packageManager.resolveActivity(
                Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
            ) != null -> {
                val infoForPlayServicesFallback: ActivityInfo = checkNotNull(context.packageManager.resolveActivity(
                    Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                )).activityInfo

                Intent("com.google.android.gms.provider.action.PICK_IMAGES").apply {
                    setClassName(
                        infoForPlayServicesFallback.applicationInfo.packageName,
                        infoForPlayServicesFallback.name
                    )

                    InputChecker.check(mediaType)

                    (mediaType as? ImageMediaType)?.let {
                        type = "image/*"
                    }
                }
            }
            else -> {
                // Fall back to OPEN_DOCUMENT
                val openDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    InputChecker.check(mediaType)

                    (mediaType as? ImageMediaType)?.let {
                        type = "image/*"
                    }
                }

                if (openDocumentIntent.type == null) {
                    openDocumentIntent.type = "*/*"
                    openDocumentIntent.putExtra(
                        Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*")
                    )
                }

                openDocumentIntent
            }
        }
        return intent
    }

    override fun c(intent: Intent?, resultCode: Int): PickMediaResult {
        // Filter out cases where the resultCode is not RESULT_OK but the resulting intent is not null
        val intent = intent.takeIf { resultCode == Activity.RESULT_OK }
        var uri: Uri? = intent?.data
        // The insertion-ordered set drops duplicate URIs and its first entry wins. For example,
        // clip items u1, u2, u1 give u1.
        if (intent != null && uri == null) {
            // Since the Photo Picker only returns 1 URI, we use the first entry from clipData if data
            // is null
            val uriSet: MutableSet<Uri> = mutableSetOf()

            intent.data?.let { uriSet.add(it) }

            // With neither data nor clipData the set is empty, so the result's uri is null.
            val clipData: ClipData = intent.clipData ?: return PickMediaResult(lastIndex, uriSet.firstOrNull())
            for (i in 0 until clipData.itemCount) {
                clipData.getItemAt(i).uri?.let { uriSet.add(it) }
            }
            val uriList = uriSet.toList()
            uri = uriList.firstOrNull()
        }
        // The index comes from lastIndex, not from anything in the returned intent.
        return PickMediaResult(lastIndex, uri)
    }
}
