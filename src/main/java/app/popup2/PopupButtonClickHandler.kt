/*
 * Handles a tap on any popup button. It first reports POPUP_ENGAGED with the tapped button, then
 * acts by the button's ShareAction type. Copy, share and deep link read their payload from
 * button.value. When it is missing, they log an IllegalStateException and call popup.showError
 * instead. Deep link and push settings dismiss through dismissDialogForNavigation before
 * navigating. Share opens its chooser without dismissing.
 */
package app.popup2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import com.telsatro.keanalytics.data_classes.EventTypes
import org.koin.android.ext.android.get
import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel
import app.ui.model2.ShareAction
import uz.uzum.app.R
import di.navigation.DeepLinkHandler
import logging.Logger

/**
 * Button click handler for all popup button types.
 */
class PopupButtonClickHandler(
    private val popup: PopupBottomSheet
) : Function1<PopupDataButtonModel, kotlin.Unit> {
    override fun invoke(button: PopupDataButtonModel) {
        // The event goes out for every type, including those that fall into the empty else branch.
        popup.sendEvent(EventTypes.POPUP_ENGAGED, button)
        when (button.type) {
            ShareAction.CLOSE -> popup.dismissPopup()

            ShareAction.COPY -> {
                val promocode = button.value
                // Both null and empty values count as missing here.
                if (promocode.isNullOrEmpty()) {
                    Logger.e(IllegalStateException("Promocode can't be null"))
                    popup.showError()
                } else {
                    val clipboard = popup.requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // "promocode" is only the clip's label; the copied text is the button value.
                    val clip = ClipData.newPlainText("promocode", promocode)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        popup.requireContext(),
                        popup.getString(R.string.promocode_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            ShareAction.SHARE -> {
                val message = button.value
                if (message.isNullOrEmpty()) {
                    Logger.e(IllegalStateException("Share content is null or empty"))
                    popup.showError()
                } else {
                    // ACTION_SEND with text/plain and EXTRA_TEXT, wrapped in createChooser, lets
                    // the user pick a target app each time.
                    val intent = android.content.Intent().apply {
                        action = android.content.Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(android.content.Intent.EXTRA_TEXT, message)
                    }
                    popup.startActivity(
                        android.content.Intent.createChooser(
                            intent,
                            popup.getString(R.string.share)
                        )
                    )
                }
            }

            ShareAction.DEEP_LINK -> {
                val deeplink = button.value
                // Uri.parse runs only for a non-null value, so uri is null only when button.value
                // is null. A malformed or empty string still reaches openUri.
                val uri = deeplink?.let { android.net.Uri.parse(it) }
                if (uri != null) {
                    // The dialog goes first; then DeepLinkHandler, fetched from Koin through the
                    // fragment, opens the uri.
                    popup.dismissDialogForNavigation()
                    popup.get<DeepLinkHandler>().openUri(uri)
                } else {
                    Logger.e(IllegalStateException("Failed to parse popup deeplink: [$deeplink]"))
                    popup.showError()
                }
            }

            ShareAction.ENABLE_PUSH -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                val context: Context = popup.requireContext()
                // The package and uid go under plain string keys as well as
                // Settings.EXTRA_APP_PACKAGE, so the settings screen can find the app under either
                // key.
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                popup.dismissDialogForNavigation()
                popup.startActivity(intent)
            }

            else -> {}
        }
    }
}
