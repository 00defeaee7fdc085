/*
 * Parcelable data for one setting and its list of options, so it can travel in Bundles through the
 * Parcelize-generated code.
 */
package app.notification.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSetting(
    val type: String,
    val title: String,
    val isAppMetricaSetting: Boolean,
    val settingOptions: List<NotificationSettingOption>,
    val designBlockNumber: Int,
) : Parcelable
