/*
 * Shows the options of one notification setting, passed in the fragment arguments, and sends the
 * user's pick to the view model. onCreateView gives the view model the setting and its options,
 * then wires an adapter whose clicks record the pick and call updateOption. Two coroutines tied to
 * the view lifecycle then follow the view model. The state flow redraws the list and hides the
 * error view. The event channel shows an error view whose retry resends the last recorded pick.
 */
package app.notification.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseStatusBarFragment
import app.cabinet.ui.setDivider
import app.notifications.settings.NotificationSetting
import app.ui.components2.ErrorViewState
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivevik.delegates.onDestroyNullable
import ru.mivevik.feature.settings.notifications.databinding.FragmentNotficationSettingOptionsBinding
import search.result.SearchResult
import settings.notifications2.NotificationSettingsAdapter

class NotificationSettingOptionsFragment : BaseStatusBarFragment() {

    private val viewModel: NotificationSettingOptionsViewModel by viewModel()

    private var binding: FragmentNotficationSettingOptionsBinding by onDestroyNullable()

    // Last option the user picked, used to retry after an error
    private var pendingSelection: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotficationSettingOptionsBinding.inflate(inflater, container, false)
        // The `!!` throws if the "chosen_setting" argument is absent, so whoever opens this
        // fragment must put it in the arguments.
        val chosenSetting = arguments?.getParcelable<NotificationSetting>("chosen_setting")!!
        binding.toolbar.setTitle(chosenSetting.title)
        binding.toolbar.setOnBackButtonClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Hands the chosen setting to the view model and emits its options as the starting list
        // contents.
        viewModel.state = chosenSetting
        viewModel.stateFlow.tryEmit(chosenSetting.settingOptions)
        // Each click records the selection before sending it, so both error retries below can
        // resend that same option.
        val adapter = NotificationSettingsAdapter { selection ->
            pendingSelection = selection
            viewModel.updateOption(selection)
        }
        binding.notificationSwitchRecycler.adapter = adapter
        binding.notificationSwitchRecycler.layoutManager = LinearLayoutManager(requireContext())
        setDivider(binding.notificationSwitchRecycler, requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { settings ->
                adapter.settings = settings
                // The whole list is replaced on each emission, so every row is redrawn.
                adapter.notifyDataSetChanged()
                // Any new state hides the error view, so a later successful update clears an error
                // that was shown.
                binding.eventView.visibility = View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Idle shows the no-internet error and Failed the server error; both retry the same
            // way. Received from the channel, so each new view collects it again.
            viewModel.eventChannel.receiveAsFlow().collect { searchResult ->
                when (searchResult) {
                    is SearchResult.Idle -> binding.eventView.setError(ErrorViewState.NoInternetState()) {
                        // If the user has picked nothing yet, pendingSelection is null and retry
                        // does nothing.
                        pendingSelection?.let(viewModel::updateOption)
                    }

                    is SearchResult.Failed -> binding.eventView.setError(ErrorViewState.ServerErrorState()) {
                        pendingSelection?.let(viewModel::updateOption)
                    }
                }
            }
        }
        return binding.root
    }

    companion object
}
