/*
 * Shows the profile screen for a user who may not be signed in: it wires its buttons to router
 * destinations, keeps language, city and app-version labels current, and starts loading user info
 * and, when logged in, current orders. The view model supplies login state and the observed
 * language and city flows, while the lazily resolved router does all navigation. The firstLaunch
 * flag links onPause, onResume and onViewCreated so that a return to the screen rebuilds the view
 * before a page view is reported.
 */
package auth2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthViewModel
import app.base2.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.databinding.AuthLayoutBinding
import kotlinx.coroutines.flow.filterNotNull
import logging.Logger
import app.navigation3.AppRouter
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivevik.feature.change.language.data.model.AppLanguage
import app.navigation2.TabNavigator
import uz.uzum.app.R
import java.util.Locale

class AuthFragment : BaseFragment() {

    companion object {
        const val ARG_CHOSEN_CITY = "arg_chosen_city"
        const val KEY_CHOSEN_CITY = "key_chosen_city"
    }

    /**
     * CreateMethod.BIND binds an already inflated view, so onCreateView must inflate auth_layout
     * for this binding to work.
     */
    val binding: AuthLayoutBinding by viewBinding(CreateMethod.BIND)
    val viewModel: AuthViewModel by viewModel()
    /**
     * Set true by onPause and false by onViewCreated or onResume; onResume reads it to choose
     * between reporting a page view and rebuilding the view.
     */
    private var firstLaunch = true

    /**
     * Resolved once, on first use, from the Koin scope whose id is rootBaseActivity.scopeId.
     */
    val router by lazy {
        getKoin().getScope(rootBaseActivity.scopeId).get<AppRouter>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.auth_layout, container, false)
    }

    override fun onPause() {
        super.onPause()
        firstLaunch = true
    }

    override fun onResume() {
        super.onResume()
        activity?.findViewById<BottomNavigationView>(R.id.navigationView)?.visibility = View.VISIBLE

        (requireActivity() as TabNavigator).selectTab(TabNavigator.Tab.PROFILE)

        viewModel.loadUserInfo()

        // The flag is false after the first creation, since onViewCreated cleared it, so the page
        // view is reported on that first resume.
        if (!firstLaunch) {
            AuthViewModel.reportPageView(
                PageType.PROFILE_PAGE_NOT_AUTHORIZED,
                getScreenSizeString()
            )
        }

        // After a pause the flag is true: the detach runs onPause and onViewCreated again, so the
        // report happens on the resume that follows the rebuild.
        if (firstLaunch) {
            firstLaunch = false
            // Detach and re-attach this fragment to rebuild its view
            parentFragmentManager.beginTransaction()
                .detach(this)
                .attach(this)
                .commit()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            profileButton.setOnClickListener(clickToProfile())
            signInButton.setOnClickListener(clickToLoginWithMyid())
            choosingLanguageOptionTextView.setOnClickListener(clickToSettings())
            choosingCityOptionTextView.setOnClickListener(clickToChange())
            currentOrdersIcon.setOnClickListener(clickToCurrentOrders())
            currentOrdersTitle.setOnClickListener(clickToCurrentOrders())
            currentOrdersButton.setOnClickListener(clickToCurrentOrders())
            registerButton.setOnClickListener(clickToRegister())
        }
        startLanguageObserve()
        startCityObserve()
        firstLaunch = false
        applyWhiteStatusBar()

        if (viewModel.isLoggedIn())
            viewModel.loadCurrentOrders()

        viewModel.loadUserInfo()
        // The app_version format takes the version name and version code; Locale.ROOT keeps number
        // formatting the same in every user locale.
        try {
            val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val version = String.format(Locale.ROOT, getString(R.string.app_version), pInfo.versionName, pInfo.versionCode)
            binding.appVersionTextView.text = version
        } catch (e: Exception) {
            // On failure the label keeps its layout text and the screen still works.
            Logger.d("Couldn't set app version because of $e")
        }

    }

    /** Leaves the screen. */
    fun close() = router.exit()

    private fun clickToSettings() = View.OnClickListener {
        router.toLanguageSettings()
    }

    private fun startCityObserve(){
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.citySelection.collect { selectedCity ->
                binding.cityHintTextView.text = selectedCity
            }
        }
    }

    private fun startLanguageObserve(){
        // Collection pauses while the fragment is not resumed; null values are skipped until a
        // language is known.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.languageState.filterNotNull().collect { language: AppLanguage ->
                binding.choosingLanguageOptionTextView.setCompoundDrawablesWithIntrinsicBounds(
                    language.icon,
                    0,
                    R.drawable.ic_forward_arrow,
                    0
                )
                binding.languageHintTextView.text = language.name
            }
        }
    }

    private fun clickToCurrentOrders() = View.OnClickListener {
        navigateToCurrentOrders()
    }



    private fun navigateToCurrentOrders() {
        if (viewModel.isLoggedIn()) {
            router.toCurrentOrdersTab()
        } else {
            // Users who are not logged in get the web cabinet opened on its orders screen instead
            // of the orders tab.
            router.toCabinetWebFragment(Screen.MY_ORDERS)
        }
    }

    private fun clickToProfile() = View.OnClickListener {
        // Taps do nothing for users who are not logged in.
        if (viewModel.isLoggedIn()) {
            router.toCabinetWebFragment(Screen.INVALID)
        }
    }

    private fun clickToLoginWithMyid() = View.OnClickListener {
        router.toLoginWithMyId()
    }

    private fun clickToRegister() = View.OnClickListener {

        router.toFillingOutPersonalInfo(viewModel.selectedCity.code)

    }

    /**
     * Each tap registers the listener again; a new registration for the same key replaces the
     * earlier one.
     */
    private fun clickToChange() = View.OnClickListener {
        router.changeCityField()
        // CityResultListener shows the city the list posts under KEY_CHOSEN_CITY.
        setFragmentResultListener(KEY_CHOSEN_CITY, CityResultListener(this))
    }
}
