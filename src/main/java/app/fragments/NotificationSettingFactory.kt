/*
 * Creates a NotificationSettingOptionsFragment that carries the given NotificationSetting as a
 * Parcelable argument under "chosen_setting", so the setting survives fragment recreation; the
 * fragment must read that same key.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import app.notification.settings2.NotificationSettingOptionsFragment
import app.notifications.settings.NotificationSetting

class NotificationSettingFactory(private val notificationSetting: NotificationSetting) :
    Converter<FragmentFactory, Fragment> {

    override fun convert(manager: FragmentFactory): Fragment {
        return (NotificationSettingOptionsFragment() as Fragment).apply {
            arguments = Bundle().apply {
                putParcelable("chosen_setting", notificationSetting)
            }
        }
    }

}
