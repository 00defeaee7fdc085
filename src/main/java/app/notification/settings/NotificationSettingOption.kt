/*
 * Parcelable data for one option inside a NotificationSetting, carrying its id and enabled state.
 */
package app.notification.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingOption(
    val id: Int,
    val name: String,
    val type: String,
    val isAppMetricaOption: Boolean,
    val isEnabled: Boolean,
) : Parcelable
