/*
 * onCreateView inflates the binding, wires a suggestion adapter whose taps go to the view model,
 * restores the earlier address in the search field, then starts five handlers for the suggestions,
 * the text, the chosen address and the empty and error states. Arguments come through newInstance,
 * which packs the args and the earlier address into the fragment's bundle. The args feed the view
 * model's parameters, and the address fills the field.
 */
package address.suggestion

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.SuggestionAdapter
import app.layout.ArgumentKeys
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import models.AddressSuggestionArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivevik.feature.checkout.suggestions.address.databinding.BottomFragmentAddressPickerBinding
import uz.uzum.app.R

/**
 * The courier address search: typing asks the view model for suggestions around the city's
 * point; a whole address is handed back under the result key "result" and closes the sheet, a
 * street fills the field to go on typing.
 */
class AddressSuggestionBottomFragment : BottomSheetDialogFragment() {

    /**
     * newInstance stores these as a Parcelable under the key built from this class's name and
     * "args".
     */
    val args: AddressSuggestionArgs by FragmentArgumentDelegate()

    /**
     * Koin builds the view model with args as its parameter, so its first use (in onCreateView)
     * needs the arguments newInstance sets.
     */
    val viewModel: AddressSuggestionViewModel by viewModel { parametersOf(args) }

    /**
     * Set in onCreateView; touching it earlier, as showMessage would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomFragmentAddressPickerBinding

    /**
     * The message view's own colors, saved before red is first applied. After an error sets red, a
     * later non-error message can still restore them.
     */
    private var defaultMessageColors: ColorStateList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomFragmentAddressPickerBinding.inflate(inflater, container, false)
        // The adapter built here is handed to handleSuggestionResponse, so the responses fill the
        // list this recycler shows.
        val adapter = SuggestionAdapter(ChosenSuggestionHandler(viewModel))
        with(binding) {
            title.text = getString(R.string.delivery_address)
            close.setOnClickListener { dismiss() }
            resultRecycler.layoutManager = LinearLayoutManager(requireContext())
            addDivider(resultRecycler)
            resultRecycler.adapter = adapter
            // The address chosen before is put back to go on from.
            searchAddress.setText(requireArguments().getString(PREVIOUSLY_CHOSEN_ADDRESS_KEY).orEmpty())
            // Added after setText, so putting back the earlier address does not fire the watcher
            // as if the user had typed.
            searchAddress.addTextChangedListener(SuggestionTextWatcher(this@AddressSuggestionBottomFragment))
        }
        // Each handler runs in its own coroutine, so one that suspends does not hold up the
        // others; launchWhenStarted suspends them while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted { handleSuggestionResponse(adapter) }
        lifecycleScope.launchWhenStarted { handleSuggestionText() }
        lifecycleScope.launchWhenStarted { handleChosenAddress() }
        lifecycleScope.launchWhenStarted { handleEmptyState() }
        lifecycleScope.launchWhenStarted { handleErrorState() }
        return binding.root
    }

    /** The message replaces the list; an error shows in red. */
    fun showMessage(messageRes: Int, isError: Boolean) {
        binding.notificationTextView.text = getString(messageRes)
        // The first call saves the view's current colors. Later calls reuse the saved ones, which
        // are not the red applied here.
        val defaultColors = defaultMessageColors ?: binding.notificationTextView.textColors.also { defaultMessageColors = it }
        if (isError) {
            binding.notificationTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_red))
        } else {
            binding.notificationTextView.setTextColor(defaultColors)
        }
        // The list is hidden whenever a message shows, error or not.
        binding.resultRecycler.visibility = View.GONE
        binding.notificationTextView.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Prefixed with the class name, so the key cannot collide with another fragment's
         * "previouslyChosenAddress".
         */
        private val PREVIOUSLY_CHOSEN_ADDRESS_KEY =
            ArgumentKeys.key(AddressSuggestionBottomFragment::class.java.name, "previouslyChosenAddress")

        @JvmStatic
        fun newInstance(args: AddressSuggestionArgs, previouslyChosenAddress: String): AddressSuggestionBottomFragment =
            AddressSuggestionBottomFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ArgumentKeys.key(AddressSuggestionBottomFragment::class.java.name, "args"), args)
                    putString(PREVIOUSLY_CHOSEN_ADDRESS_KEY, previouslyChosenAddress)
                }
            }
    }
}
