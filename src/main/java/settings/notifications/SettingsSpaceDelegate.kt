/*
 * Renders a SettingsDivider as an empty, full-width spacer whose height comes from a dimension
 * resource. Binding does nothing because the view shows no data.
 */
package settings.notifications

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cb.ViewItemDelegate
import app.notifications.settings.SettingsDivider
import uz.uzum.app.R

class SettingsSpaceDelegate : ViewItemDelegate<SettingsDivider>() {

    override fun onBindView(view: View, item: SettingsDivider) = Unit

    override fun onCreateView(context: Context): View {
        return View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The height is set after the params are assigned and replaces WRAP_CONTENT with the
            // resource's fixed pixel size.
            layoutParams.height = context.resources.getDimensionPixelSize(
                R.dimen.settings_space_height
            )
            tag = "NotificationSettingsSpaceDelegate"
        }
    }
}
