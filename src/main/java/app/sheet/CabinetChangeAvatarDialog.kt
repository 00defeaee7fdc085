/*
 * Shows a bottom sheet where the user picks an avatar from a horizontal list of every UserGender
 * value and confirms or cancels. A tap on a list item writes the new choice into the view model's
 * MutableStateFlow. A collector reads it back through the read-only stateFlow and redraws the UI:
 * it shows the check mark on one row and enables or disables the confirm button. The two click
 * listeners get this dialog, so they can read the current selection from viewModel. During
 * onAttach, a feature check is run through a container taken from the Koin scope.
 */
package app.sheet

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cards.AvatarAdapter
import app.experiment.base.DependencyContainer
import app.ui.listeners.ImageClickListener
import app.ui.listeners.SecondaryActionClickListener
import app.util2.CoreUtils
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.caltetix.android.databinding.CabinetPickAvatarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.uzum.app.R
import userprofile.UserGender

class CabinetChangeAvatarDialog : BottomSheetDialogFragment() {

    private val analytics by lazy {
        CoreUtils.getKoinScope(this).get<DependencyContainer>()
    }
    /**
     * Koin creates this view model and scopes it to this fragment; the adapter callback and the
     * collector share the same selection flow through it.
     */
    internal val viewModel by viewModel<AvatarViewModel>()
    /**
     * BIND mode binds to the view already returned by onCreateView, so binding may only be touched
     * from onViewCreated onward.
     */
    private val binding: CabinetPickAvatarBinding by viewBinding(CreateMethod.BIND)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analytics.let {
            it.isEnabled(ToastTestFeature())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cabinet_pick_avatar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setAvatarButton.setOnClickListener(ImageClickListener(5, this))
        binding.cancelButton.setOnClickListener(SecondaryActionClickListener(7, this))

        binding.avatarsRecycler.run {
            setHasFixedSize(true)
            // The list scrolls horizontally and is not reversed, so children are laid out left to
            // right.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = AvatarAdapter(UserGender.all) {
                // Tapping the selected avatar again clears the selection.
                val selection = viewModel.selection
                // Tapping MALE while FEMALE is selected sets MALE. Setting a value equal to the
                // current one emits nothing, because StateFlow ignores equal values.
                selection.value = if (it == selection.value) null else it
            }
        }

        // Collection runs only while the fragment is at least STARTED. The first emission is the
        // initial null, so the sheet opens with no check mark and the confirm button disabled.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { selection ->
                binding.run {
                    // Children 0..2 show the NEUTRAL, FEMALE and MALE avatars.
                    val imgViewOne = avatarsRecycler.getChildAt(0)?.findViewById<ImageView>(R.id.checked_icon)
                    // getChildAt returns null when the list has not laid out that many children
                    // yet, so the safe calls below just skip the missing icons.
                    val imgViewTwo = avatarsRecycler.getChildAt(1)?.findViewById<ImageView>(R.id.checked_icon)
                    val imgViewThree = avatarsRecycler.getChildAt(2)?.findViewById<ImageView>(R.id.checked_icon)
                    // Each branch hides every check icon except the one for the current selection;
                    // for null, all three are hidden.
                    when (selection) {
                        null -> {
                            imgViewOne?.visibility = View.GONE
                            imgViewTwo?.visibility = View.GONE
                            imgViewThree?.visibility = View.GONE
                        }
                        UserGender.MALE -> {
                            imgViewOne?.visibility = View.GONE
                            imgViewTwo?.visibility = View.GONE
                            imgViewThree?.visibility = View.VISIBLE
                        }
                        UserGender.FEMALE -> {
                            imgViewOne?.visibility = View.GONE
                            imgViewTwo?.visibility = View.VISIBLE
                            imgViewThree?.visibility = View.GONE
                        }
                        UserGender.NEUTRAL -> {
                            imgViewOne?.visibility = View.VISIBLE
                            imgViewTwo?.visibility = View.GONE
                            imgViewThree?.visibility = View.GONE
                        }
                    }

                    // Confirming is possible only while something is selected. The enabled state,
                    // background and text color are switched together so they always match.
                    if (selection != null) {
                        setAvatarButton.isEnabled = true
                        setAvatarButton.setBackgroundResource(R.drawable.ripple_filled_button)
                        setAvatarButton.setTextColor(Color.WHITE)
                    } else {
                        setAvatarButton.isEnabled = false
                        setAvatarButton.setBackgroundResource(R.drawable.ripple_disabled_button)
                        // The disabled label color is parsed from a fixed hex string.
                        setAvatarButton.setTextColor(Color.parseColor("#62656A"))
                    }
                }
            }
        }


        // Clearing the tint list stops a tint from being drawn over the ripple backgrounds that
        // the collector sets.
        binding.setAvatarButton.backgroundTintList = null
    }

}
