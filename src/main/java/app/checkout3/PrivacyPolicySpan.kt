/*
 * Clickable privacy-policy link. A click forwards the navigation router to a web view of the
 * privacy policy URL, and the link text is drawn in the caption color.
 */
package app.checkout3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import uz.uzum.app.R
import app.fragments.Screens
import androidx.core.content.ContextCompat
import logging.Logger

class PrivacyPolicySpan(private val fragment: CheckoutFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            fragment.getNavigationActivity().router.forward(
                Screens.webViewScreen(
                    fragment.getString(R.string.privacy_policy_url),
                    fragment.getString(R.string.personal_data_policy_title), null
                ), true
            )
        } catch (ex: Exception) {
            // Any failure to open the screen is logged and then shown to the user as a long toast.
            Logger.e(Exception("Failed to open intent", ex))
            Toast.makeText(
                fragment.requireContext(),
                R.string.error_opening_deeplink, Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super so the caption color replaces the default link color.
        ds.color =
            ContextCompat.getColor(fragment.requireContext(), R.color.colorCaption)
    }
}
