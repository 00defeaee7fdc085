/*
 * Shows a bottom sheet listing district suggestions for one city and passes the chosen district
 * back to its caller. The city id is kept in the fragment arguments, and the view model receives
 * it when it is first created. Suggestions, the chosen district and errors arrive as flows from
 * the view model and are collected while the fragment is started. Tapping a suggestion goes to the
 * view model, which emits the chosen district. The fragment then hands it to the listener and
 * dismisses itself.
 */
package ixvino

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import arguments.throwMissingArgument
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.ui.listeners.MultiActionClickListener
import app.model.District
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import address.suggestion.addDivider
import ru.mivevik.delegates.onDestroyNullable
import ru.mivevik.feature.checkout.suggestions.address.databinding.BottomFragmentIxviNoBinding
import ui.suggestion.SuggestionAdapter
import uz.uzum.app.R

internal class IxviNoFragment() : BottomSheetDialogFragment() {
    // Reads the city id from the fragment arguments or the activity intent extras; set into the
    // fragment arguments.
    internal var cityId: Long by object : ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
            // The key is the class name followed by the property name, for example
            // "ixvino.IxviNoFragmentcityId".
            val key = IxviNoFragment::class.java.name + property.name
            // For this fragment, thisRef is the Fragment, so the first branch applies, and a
            // missing key throws through throwMissingArgument.
            val value = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key) ?: throwMissingArgument(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key) ?: throwMissingArgument(key)
                else -> throw NotImplementedError(
                    "No implementation for type [" + IxviNoFragment::class.java.canonicalName + "]."
                )
            }
            // Throws ClassCastException if anything other than a Long was stored under the key.
            return value as Long
        }

        // Stored under the same key, in the fragment's arguments (made when missing).
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            val key = IxviNoFragment::class.java.name + property.name
            val fragment = thisRef as Fragment
            val bundle = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            bundle.putLong(key, value)
        }
    }

    fun interface DistrictSelectionListener {
        fun onDistrictChosen(district: District)
    }

    /**
     * Set by the caller and held only on this instance. When it is null, a chosen district is
     * dropped, but the sheet still dismisses.
     */
    var listener: DistrictSelectionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Mode 0 opens the sheet expanded and sets skipCollapsed, so dragging it down hides it
        // instead of leaving it half open.
        dialog.setOnShowListener(ExpandOnShowListener(0))
        return dialog
    }

    /**
     * Created lazily on first use in onCreateView, which reads cityId then. This means cityId must
     * be in the arguments before the view is created, or the read throws.
     */
    private val viewModel by viewModel<IxviNoViewModel> { parametersOf(cityId) }

    private var binding: BottomFragmentIxviNoBinding by onDestroyNullable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomFragmentIxviNoBinding.inflate(inflater, container, false)

        // Clicks on a suggestion go to handleChosenDistrict in the view model, and the result
        // comes back through the chosenDistrict collector below.
        val adapter = SuggestionAdapter(viewModel::handleChosenDistrict)

        // Each launchWhenStarted block suspends while the fragment is below STARTED and resumes
        // when it is started again.
        lifecycleScope.launchWhenStarted {
            viewModel.suggestions.collect { suggestions ->
                adapter.apply {
                    this.suggestions = suggestions
                    // Each emission replaces the whole list, so the whole adapter is redrawn.
                    notifyDataSetChanged()
                }
                // Showing the list again reverses the GONE set by the error collector once new
                // suggestions arrive.
                binding.resultRecycler.visibility = View.VISIBLE
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.chosenDistrict.collect { chosenDistrict -> applyChosenDistrict(chosenDistrict) }
        }

        lifecycleScope.launchWhenStarted {
            // The emitted value is ignored. Any emission shows the same generic red message in
            // place of the list.
            viewModel.errorState.collect {
                binding.notificationTextView.text = getString(R.string.unexpected_error)
                binding.notificationTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.base_red
                    )
                )
                binding.resultRecycler.visibility = View.GONE
                binding.notificationTextView.visibility = View.VISIBLE
            }
        }

        lifecycleScope.launchWhenStarted {
            // Language changes need no handling here; the flow is only kept collected.
            viewModel.language.collect { }
        }

        with(binding) {
            close.setOnClickListener(MultiActionClickListener(9, this@IxviNoFragment))
            title.text = getString(R.string.select_district_header)
            // The drag handle stays in the layout but is not shown.
            drag.visibility = View.INVISIBLE

            resultRecycler.layoutManager = LinearLayoutManager(requireContext())
            addDivider(resultRecycler)
            resultRecycler.adapter = adapter
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet)
            }
        }
    }

    /**
     * The listener is called before dismiss, so it receives the district while the sheet is still
     * attached.
     */
    private fun applyChosenDistrict(district: District) {
        listener?.onDistrictChosen(district)
        dismiss()
    }

    companion object {
    }
}
