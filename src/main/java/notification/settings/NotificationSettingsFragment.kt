/*
 * Shows the notification settings in a RecyclerView and reflects load failures in an error view.
 * On each view creation it inflates the binding and builds a new adapter with delegates for
 * setting rows and dividers. It then starts two collectors tied to the view lifecycle: one puts
 * each new list into the adapter and hides the error view, and the other turns error results into
 * a no-internet or server-error state whose retry reloads through the view model. Tapping a row is
 * passed to the host activity only when that activity implements SettingListener.
 */
package notification.settings

import adapter.ItemsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseStatusBarFragment
import app.cabinet.ui.setDivider
import app.notifications.settings.NotificationSetting
import app.notifications.settings.SettingsDivider
import app.ui.components2.ErrorViewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivevik.delegates.onDestroyNullable
import ru.mivevik.feature.settings.notifications.databinding.FragmentNotificationSettingsBinding
import search.result.SearchResult
import settings.notifications.NotificationSettingsDelegate
import settings.notifications.SettingsSpaceDelegate
import uz.uzum.app.R

class NotificationSettingsFragment : BaseStatusBarFragment() {
    /**
     * Obtained through Koin's viewModel delegate, so it is kept across view recreation and still
     * holds the last loaded list.
     */
    private val viewModel: NotificationSettingsViewModel by viewModel()
    /**
     * Replaced on each view creation, so no earlier view stays attached to it.
     */
    private var adapter = ItemsAdapter(null)
    private var binding: FragmentNotificationSettingsBinding by onDestroyNullable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        adapter = ItemsAdapter(null)

        binding.apply {
            toolbar.setTitle(R.string.notification_settings_toolbar_title)
            toolbar.setOnBackButtonClickListener {
                // Goes through the dispatcher so that any registered back callbacks run just as
                // they would for a system back press.
                this@NotificationSettingsFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // Both delegates must be registered before items arrive, because the list from the
            // view model holds NotificationSetting and SettingsDivider objects.
            adapter.register(
                NotificationSetting::class.java,
                NotificationSettingsDelegate { notificationSetting ->
                    // It is optional to use activity as listener.
                    (activity as? SettingListener)?.onSettingSelected(notificationSetting)
                }
            )
            adapter.register(
                SettingsDivider::class.java,
                SettingsSpaceDelegate()
            )
            notificationSettingsRecycler.adapter = adapter
            notificationSettingsRecycler.layoutManager = LinearLayoutManager(this@NotificationSettingsFragment.requireContext())
            setDivider(notificationSettingsRecycler, this@NotificationSettingsFragment.requireContext())

        }

        // Collecting in the view lifecycle scope stops when the view is destroyed, so no update
        // touches a released binding; since settingsFlow replays one list, a recreated view gets
        // the last list at once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settingsFlow.collect { items ->
                adapter.items = items
                adapter.refresh()
                // Every list that arrives hides the error view, so a successful retry clears an
                // earlier error.
                binding.eventView.visibility = View.GONE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The errors flow reads from a channel, so each error reaches only one collector,
            // once; an error sent while no view is collecting waits in the buffer for the next
            // view.
            viewModel.errors.collect { error ->
                when (error) {
                    is SearchResult.Idle -> {
                        binding.eventView.apply {
                            // Both error states pass fetchNotificationSettings as the retry
                            // action, and a successful reload then hides this view through the
                            // settings collector.
                            setError(
                                ErrorViewState.NoInternetState(),
                                viewModel::fetchNotificationSettings
                            )
                        }
                    }
                    is SearchResult.Failed -> {
                        binding.eventView.apply {
                            setError(
                                ErrorViewState.ServerErrorState(),
                                viewModel::fetchNotificationSettings
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

        return binding.root
    }
}
