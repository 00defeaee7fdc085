/*
 * Shows the all-settings screen: it inflates its binding, sets the toolbar title, sends back
 * presses to the host activity and opens NotificationSettingsFragment when the notifications row
 * is tapped.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseStatusBarFragment
import app.navigation2.NavigatorProvider
import app.navigation4.FragmentScreen
import notification.settings.NotificationSettingsFragment
import ru.mivevik.feature.settings.allsettings.databinding.FragmentAllSettingsBinding
import uz.uzum.app.R

class AllSettingsFragment : BaseStatusBarFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAllSettingsBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllSettingsBinding.inflate(inflater, container, false)

        binding.toolbar.setTitle(R.string.settings_toolbar_title)

        binding.toolbar.setOnBackButtonClickListener {
            activity?.onBackPressed()
        }

        // The host activity must implement NavigatorProvider: a null activity skips navigation,
        // but any other activity type makes the cast throw ClassCastException.
        binding.notificationsSettingsTextView.setOnClickListener {
            (activity as NavigatorProvider?)?.router?.navigate(
                FragmentScreen("notification_settings") { NotificationSettingsFragment() }, true
            )
        }

        return binding.root
    }
}
