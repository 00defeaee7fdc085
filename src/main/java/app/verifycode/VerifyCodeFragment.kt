/*
 * Hosts the verification-code Compose screen in a fragment and passes every screen action to
 * VerifyCodeViewModel. While the fragment is resumed, it keeps the MainActivity navigation view
 * hidden, both on resume and after every global layout pass. Back presses and each onStart are
 * turned into view-model actions.
 */
package app.verifycode

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.f4_2
import androidx.fragment.app.Fragment
import app.auth.verify.VerifyCodeScreen
import app.checkout.config.CheckoutSource
import app.verifycode2.VerifyCodeAction
import app.verifycode2.VerifyCodeType
import com.caltetix.android.MainActivity
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sheet.BottomSheetHost

/**
 * Фрагмент для ввода кода верификации.
 */
class VerifyCodeFragment : Fragment() {

    companion object

    @Parcelize
    data class VerifyCodeArgs(
        val type: VerifyCodeType,
        val phone: String,
        val launcherScreen: CheckoutSource,
        val hasDefaultResultListener: Boolean,
    ) : Parcelable

    /**
     * The view model's parameters lambda reads this value, so it must be assigned before viewModel
     * is first accessed.
     */
    internal var args by ArgsProperty<VerifyCodeFragment, VerifyCodeArgs>()

    // Вью-модель.
    private val viewModel by viewModel<VerifyCodeViewModel>(
        parameters = { parametersOf(args, (requireActivity() as MainActivity).router) }
    )

    /**
     * The listener is kept in a field so that the same instance added in onResume can be removed
     * in onPause.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        (requireActivity() as MainActivity).hideNavigationView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this ties the callback to the fragment's lifecycle. It intercepts back only
        // while the fragment is at least started, and a back press sends Resend instead of the
        // default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.handleAction(VerifyCodeAction.Resend)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(f4_2.c_2)
            setContent {
                BottomSheetHost {
                    // collectAsState recomposes the screen on each new uiState, while effects is
                    // passed to the screen as a stream.
                    VerifyCodeScreen(
                        state = viewModel.uiState.collectAsState().value,
                        events = viewModel.effects,
                        onAction = viewModel::handleAction
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.decorView.viewTreeObserver.apply {
            removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideNavigationView()
        // This registration is paired with the removal in onPause, so the listener runs only while
        // the fragment is resumed.
        requireActivity().window.decorView.viewTreeObserver.apply {
            addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, including a return from the background, so Confirm can be sent
        // more than once by the same fragment instance.
        viewModel.handleAction(VerifyCodeAction.Confirm)
    }
}
