/*
 * Shows the FAQ section list as a Compose screen and sends back presses and question clicks to the
 * router. newInstance writes scopeId into the fragment arguments through ScopeIdDelegate. The
 * router is fetched lazily from the Koin scope with that id, and the view model is built from the
 * scope id and the router. So scopeId must be set before either is read, or the delegate throws.
 * Each resume forces the view model to exist and reports an FAQ page view.
 */
package app.faq.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import bundlekeys.argumentKey
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import sheet.BottomSheetHost
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import common.missingArgument
import faqdescription.DescriptionFragment
import arguments.createArguments
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import ui.faq.FaqScreen

/**
 * Список разделов (страниц) faq с помощью
 */
class FaqFragment : Fragment() {

    companion object {
        /**
         * The scope id goes into the arguments before the fragment is returned, so it stays with
         * the fragment when the system recreates it from its arguments.
         */
        fun newInstance(scopeId: String) = FaqFragment().also { it.scopeId = scopeId }
    }

    //делегат для получения scopeId
    private var scopeId by ScopeIdDelegate()

    // roueter для имплементации навигации
    private val router: AppRouter by lazy {
        // Runs only on first access, so a Koin scope with this id must exist by then, and later
        // reads reuse the same router.
        getKoin().getScope(scopeId)
            .get<AppRouter>()
    }

    // вью модель для уведомления об изменении состояния
    private val viewModel: FaqSectionsViewModel by viewModel {
        // Reading scopeId here needs the argument written by newInstance, and it also triggers the
        // lazy router lookup if that has not run yet.
        parametersOf(scopeId, router)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment's view
            // lifecycle, so the UI lives as long as the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                BottomSheetHost {
                    // Back returns to the screen beneath; a question opens its description screen,
                    // which gets the same scope id.
                    FaqScreen(
                        viewModel = viewModel,
                        onBackPressed = {
                            viewModel.router.backToRoot()
                        },
                        onSectionClick = { section ->
                            viewModel.router.forward(
                                FragmentScreen(
                                    "faq_description",
                                    DescriptionFragment(
                                        section,
                                        viewModel.scopeId
                                    )
                                ), true
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // creates the view model if it does not exist yet
        viewModel
        // Sends one FAQ page view event with an empty screen size on every resume, so coming back
        // to this screen counts as a new view.
        KEAnalytics.reportEvents(
            mutableListOf(
                KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    KEAnalytics.createPageViewEventProperties(PageType.FAQ, screenSize = "")
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets up the host activity's status bar, with 0.5f as the argument, each time this
        // fragment's view is created.
        StatusBarUtil.setup(requireActivity(), 0.5f)
    }

    // делегат для получения scopeId
    private class ScopeIdDelegate :
        ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            // The key joins this class's name with the property name, so getValue and setValue
            // both address the same argument entry.
            val scopeIdName = argumentKey(
                FaqFragment::class.java.name,
                property.name
            )
            // Fragments read the value from their arguments and activities from their intent
            // extras. Any other owner throws NotImplementedError.
            return when (thisRef) {
                is Fragment -> {
                    val arguments = thisRef.arguments
                    // A missing value fails with IllegalArgumentException carrying the
                    // missingArgument message, and a value that is not a String fails the cast.
                    requireNotNull(arguments?.get(scopeIdName)) {
                        missingArgument(scopeIdName)
                    } as String
                }
                is AppCompatActivity -> {
                    val intent = thisRef.intent
                    requireNotNull(intent.extras?.get(scopeIdName)) {
                        missingArgument(scopeIdName)
                    } as String
                }
                else -> throw NotImplementedError(
                    "No implementation for type [${FaqFragment::class.java.canonicalName}]."
                )
            }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            val scopeIdName = argumentKey(FaqFragment::class.java.name, property.name)
            // Writing works only for fragments. It creates the arguments bundle when there is
            // none, then stores the value as a string.
            val fragment = thisRef as Fragment
            (fragment.arguments ?: createArguments(fragment)).putString(scopeIdName, value)
        }

    }

}
