/*
 * This screen lets the user type a promo code and submit it. onCreateView returns the root of the
 * binding, which inflates itself. onViewCreated wires the back button, forces capitals and strips
 * surrounding whitespace as the user types, and launches AddPromoCoroutine on submit. That
 * coroutine reads binding and promocodeApi back from this fragment, so both must stay accessible
 * to it.
 */
package app.chat.details

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import app.util2.CoreUtils
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.caltetix.android.databinding.FragmentAddPromocodeBinding
import kotlinx.coroutines.launch
import promocode.PromocodeApi
import uz.uzum.app.R

class AddPromocodeFragment : BaseFragment(){
    val binding: FragmentAddPromocodeBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * The API is looked up in the Koin scope on first use, which is the first submit.
     */
    val promocodeApi: PromocodeApi by lazy { CoreUtils.getKoinScope(this).get<PromocodeApi>() }
    var lastClickTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The status bar is set back to white when this screen's view goes away.
        applyWhiteStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionBar.setText(getString(R.string.adding_promocode))
        binding.actionBar.setOnBackClick {
            getNavigationActivity().router.exit()
        }

        binding.promocode.filters = arrayOf(InputFilter.AllCaps())
        binding.promocode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the error left by the previous submit.
                binding.promocodeLayout.error = null
                val new = s.toString()
                val validText = new.trim()
                // setText below triggers this watcher again, and this check ends that second pass.
                // For example, " AB " is replaced by "AB" with the cursor at 2, and the next pass
                // returns here.
                if (s.toString() == validText) return
                binding.promocode.setText(validText)
                binding.promocode.setSelection(validText.length)
            }
        })

        binding.submitButton.setOnClickListener { button ->
            // Taps are ignored while a request is in flight.
            button.isEnabled = false
            lifecycleScope.launch {
                try {
                    AddPromoCoroutine(this@AddPromocodeFragment).addPromo()
                } finally {
                    // The finally block re-enables the button even when the coroutine is cancelled
                    // or throws.
                    button.isEnabled = true
                }
            }
        }
    }

    /** Sends the entered code, as the submit button does. */
    suspend fun applyPromocode() = AddPromoCoroutine(this).addPromo()

    companion object
}
