/*
 * Immutable Parcelable option of a notification setting, with an id, name, type and enabled flag.
 */
package app.notifications.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingOption(
    val id: Int,
    val name: String,
    val type: String,
    val isAppMetricaOption: Boolean,
    val isEnabled: Boolean
) : Parcelable
