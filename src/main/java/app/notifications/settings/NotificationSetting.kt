/*
 * Parcelable notification setting holding its options; only settingOptions is a var, so that list
 * can be reassigned.
 */
package app.notifications.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSetting(
    val type: String,
    val title: String,
    val isAppMetricaSetting: Boolean,
    var settingOptions: List<NotificationSettingOption>,
    val designBlockNumber: Int
) : Parcelable
