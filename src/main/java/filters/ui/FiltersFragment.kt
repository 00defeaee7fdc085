/*
 * Shows the product filters with their category and sort rows, and passes the user's taps on the
 * filters to a view model. The scope id and page params come from the arguments bundle, under keys
 * built from the class name and a property name. The view model, the Koin scope and the router are
 * all resolved lazily, so the arguments must be set before any of them is first used.
 * onViewCreated binds the view and then starts three collectors: screen state, instant selection
 * events and sort type. Each collector hands its value to a small handler class that writes into
 * the binding.
 */
package filters.ui

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.emoji2.text.k_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.buffer.KoinScope
import app.filter2.Filter
import app.filter2.MultipleChoiceFilter
import app.filter2.RangedFilter
import listeners.CharacteristicsListener
import listeners.FilterDetailClickListener
import listeners.ScrollListener
import app.navigation3.AppRouter
import app.sort.PageParams
import app.sort.SortType
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.SecondaryActionClickListener
import app.util2.ScopeExtensions
import arguments.createArguments
import bundle.putBinder
import common.missingArgument
import filters.list.FiltersAdapter
import kotlinx.coroutines.launch
import params.DefinitionParameters
import ru.mivevik.feature.filter.filters.impl.databinding.FragmentFiltersBinding
import util.Strings
import uz.uzum.app.R
import viewmodel.ViewModelCreator
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import zu.a_2 as DependencyContainer

class FiltersFragment : Fragment() {

    /**
     * lateinit: it is set in onViewCreated before the collectors start, because every handler
     * class reads it.
     */
    private lateinit var binding: FragmentFiltersBinding

    /** The screen scope the filters belong to, from the arguments the route (FiltersParams) writes. */
    val scopeId: String
        get() = Strings.concat(FiltersFragment::class.java.name, "scopeId")
            .let { key -> requireArguments().getString(key) ?: missingArgument(key) }

    /**
     * Supplies the view model's definition parameters, built from this fragment's arguments.
     */
    private val adapterProvider = FiltersAdapterProvider(this)

    /**
     * Hands back this fragment, whose viewModelStore holds the view model.
     */
    private val fragmentProvider = FragmentProvider(this)

    /**
     * Runs only once, the first time the lazy viewModel below is read.
     */
    private val viewModelProvider = FiltersViewModelProvider(
        fragment = this,
        fragmentProvider = fragmentProvider,
        adapterProvider = adapterProvider
    )

    /** A value tap toggles it, a range's bounds are kept or dropped; each refetches the filters. */
    private val filtersAdapter = FiltersAdapter(
        valueListener = object : CharacteristicsListener {
            override fun onCharacteristicsAction(value: MultipleChoiceFilter.MultipleChoiceValue) = viewModel.clickOnFilterValue(value)
        },
        rangeListener = object : ScrollListener {
            // While a range is being dragged, its value is dropped from the selection. When the
            // drag stops, the value the slider reports is added back.
            override fun onScrollStarted(value: RangedFilter.RangedValue) = viewModel.dropFilterValue(value)
            override fun onScrollStopped(value: RangedFilter.RangedValue) = viewModel.addFilterValue(value)
        },
        // The multiple-choice detail screen ("multipleChoice", app.core.TransportDispatcher.applyFilter) is
        // left out of the build, so a filter's header opens nothing yet.
        detailListener = object : FilterDetailClickListener {
            override fun applyFilter(filter: Filter<*>) = Unit
        },
    )

    /**
     * Read through the delegate below, under a key built from the class name and "pageParams".
     */
    private val pageParams by BundleArgumentDelegate()

    /**
     * Lazy: the scope is looked up on first use, once the arguments are in place.
     */
    private val koinScope by lazy(KoinScopeProvider(this))

    /**
     * The first read creates the view model, which reads scopeId and pageParams from the
     * arguments. If either is missing, missingArgument is called.
     */
    val viewModel by lazy(viewModelProvider)

    /**
     * Resolves AppRouter from koinScope, which in turn looks up the Koin scope for scopeId the
     * first time it is used.
     */
    val router by lazy(AnalyticsProvider(this))

    /** The sort the products are listed by; the sort screen opens on it. */
    val selectedSort: SortType get() = viewModel.filtersInteractor.state.value

    /**
     * The view is inflated without being attached; the binding is made in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_filters, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFiltersBinding.bind(view)
        binding.filtersContainer.layoutManager = LinearLayoutManager(requireContext())
        binding.filtersContainer.adapter = filtersAdapter
        // The apply, sort and category rows use shared click listener classes that get this
        // fragment. The count view resets every filter through the view model.
        binding.apply.setOnClickListener(ActionClickListener(10, this))
        binding.sort.setOnClickListener(ClickDispatcher(12, this))
        binding.category.setOnClickListener(SecondaryActionClickListener(10, this))
        binding.countActionView.setOnClickListener { FiltersResetReference(viewModel)() }
        // Each stream gets its own coroutine, stopped with the view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.state.collect { ScreenStateHandler(this@FiltersFragment)(it) } }
        // Selection events are applied straight to the stored filters, so the list redraws without
        // waiting for a new screen state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filtersInteractor.selectionEvents.collect { InstantValuesHandler(this@FiltersFragment)(it) }
        }
        // Each sort type that is emitted updates the title of the sort row.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filtersInteractor.stateFlow.collect { SortTitleUpdateContinuation(this@FiltersFragment)(it) }
        }
    }

    // Parameters handed to the view model: the scope id and the page params.
    private class FiltersAdapterProvider(private val fragment: FiltersFragment) : () -> DefinitionParameters {
        /**
         * A new list on every call: scopeId first, then pageParams.
         */
        override fun invoke(): DefinitionParameters {
            return DefinitionParameters(arrayOf<Any?>(fragment.scopeId, fragment.pageParams).toMutableList())
        }
    }

    /**
     * Gets FiltersViewModel from this fragment's store, using the fragment's default creation
     * extras, its Koin scope and no qualifier.
     */
    private class FiltersViewModelProvider(
        private val fragment: Fragment,
        private val fragmentProvider: FragmentProvider,
        private val adapterProvider: FiltersAdapterProvider
    ) : () -> FiltersViewModel {
        override fun invoke(): FiltersViewModel {
            // The provider object itself is passed on, not a parameter list built from it.
            val parameters = adapterProvider
            val viewModelStore = fragmentProvider().viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = ScopeExtensions.getKoinScope(fragment)
            // If the result is not a FiltersViewModel, the cast throws ClassCastException.
            return ViewModelCreator.create(
                FiltersViewModel::class,
                viewModelStore,
                extras,
                null,
                scope,
                parameters
            ) as FiltersViewModel
        }
    }

    /**
     * Reads PageParams from a Fragment's arguments or from an AppCompatActivity's intent extras.
     * Any other owner type throws NotImplementedError.
     */
    private class BundleArgumentDelegate : ReadOnlyProperty<Any, PageParams> {
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>,
        ): PageParams {
            // For the property pageParams, the key is built from "filters.ui.FiltersFragment" and
            // "pageParams". setValue builds the same key, so both sides match.
            val key = Strings.concat(FiltersFragment::class.java.name, property.name)

            val value: Any? = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key)
                else -> throw NotImplementedError("No implementation for type [${FiltersFragment::class.java.canonicalName}].")
            }

            // A missing value goes to missingArgument(key). A value of another type fails the cast
            // with ClassCastException.
            return value?.let { value as PageParams } ?: missingArgument(key)
        }

        /**
         * Writes the value into the fragment's arguments, creating them through createArguments if
         * there are none. thisRef must be a Fragment, or the cast throws.
         */
        fun setValue(
            thisRef: Any?,
            value: Any?,
            property: KProperty<*>,
        ) {
            val key = Strings.concat(FiltersFragment::class.java.name, property.name)
            val fragment = thisRef as Fragment
            val bundle = fragment.arguments ?: createArguments(fragment)
            // Cases are checked in order, so a String hits putString before the CharSequence case.
            // Anything unmatched, null included, goes through putParcelable.
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Short -> bundle.putShort(key, value)
                is Long -> bundle.putLong(key, value)
                is Byte -> bundle.putByte(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is Char -> bundle.putChar(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Float -> bundle.putFloat(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Binder -> putBinder(bundle, key, value)
                else -> bundle.putParcelable(key, value as Parcelable?)
            }
        }
    }

    private class FragmentProvider(val fragment: Fragment) : () -> Fragment {

        override operator fun invoke(): Fragment {
            // Returns the fragment that was wrapped, used as the owner of the view model store.
            return fragment
        }
    }

    private object EmptyAction : () -> Unit {
        override operator fun invoke() {}
    }

    /**
     * Draws one screen state: progress shows on the apply button, a toast on error, and the
     * category, counts and filter list once shown.
     */
    private class ScreenStateHandler(private val fragment: FiltersFragment) {
        operator fun invoke(state: FiltersScreenState) {
            // Visibility is set before the branch, so every state other than Loading, Error
            // included, hides the progress.
            val showProgress = state is FiltersScreenState.Loading
            fragment.binding.apply.progressVisibility = showProgress
            when (state) {
                is FiltersScreenState.Error -> {
                    Toast.makeText(fragment.requireContext(), R.string.error_fetching_data, Toast.LENGTH_LONG).show()
                }

                FiltersScreenState.Loading -> Unit
                is FiltersScreenState.Shown -> {
                    fragment.binding.category.setTitles(
                        fragment.getString(R.string.category),
                        state.categoryTitle
                    )
                    // The apply button shows the product total; the count view shows how many
                    // filters are applied.
                    fragment.binding.apply.count = state.totalProductsCount
                    fragment.binding.countActionView.count = state.appliedFiltersCount

                    fragment.filtersAdapter.setFilters(state.filters)
                    // The whole list is swapped, so every row is redrawn.
                    fragment.filtersAdapter.notifyDataSetChanged()
                }
                else -> Unit
            }
        }
    }

    private class InstantValuesHandler(private val fragment: FiltersFragment) {
        operator fun invoke(values: Set<Filter.FilterValue>) {
            val filters = fragment.viewModel.filtersInteractor.filtersStore.cursor
            // With a null cursor nothing is redrawn; null items give an empty list.
            if (filters != null) {
                // Each filter is rebuilt with withSelection(values), and all filters get the same
                // set of values.
                val updatedFilters = filters.items.orEmpty().map { filter -> filter.withSelection(values) }
                fragment.filtersAdapter.items = updatedFilters
                fragment.filtersAdapter.notifyDataSetChanged()
            }
        }
    }

    private class KoinScopeProvider(private val fragment: FiltersFragment) : () -> KoinScope {
        override fun invoke(): KoinScope {
            // Throws IllegalStateException if the container has not been started; otherwise
            // returns the scope named by scopeId.
            val container: DependencyContainer = k_2.b
                ?: throw IllegalStateException("KoinApplication has not been started")
            return container.getScope(fragment.scopeId)
        }
    }

    private class AnalyticsProvider(private val fragment: FiltersFragment) : () -> AppRouter {
        override operator fun invoke(): AppRouter {
            // Requests AppRouter with no qualifier and no parameters.
            return fragment.koinScope.get(null, AppRouter::class, null)
        }
    }

    private class FiltersResetReference(private val viewModel: FiltersViewModel) : () -> Unit {
        override operator fun invoke() {
            // Starts the view model's reset, the same action the count view's click runs.
            viewModel.reset()
        }
    }

    private class SortTitleUpdateContinuation(private val fragment: FiltersFragment) {
        operator fun invoke(state: SortType) {
            val dittoObject = fragment.binding.sort
            val titleRes = state.title
            // The label comes from a fixed resource, and the value is the string resource of the
            // sort's title.
            dittoObject.setTitles(fragment.getString(R.string.filters_sort_title), fragment.getString(titleRes))
        }
    }
}
