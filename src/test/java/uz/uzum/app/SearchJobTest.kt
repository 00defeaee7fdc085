/*
 * Walks the search tab of a launched MainActivity against a stub back end. It covers catalog
 * browsing and Back, the bad-internet dialog with its retry, suggestions and history, and the
 * product list with its filters, sort and category choice. Helpers wrap the user's steps: a tab or
 * view tap followed by idle, a search through the suggests view model, typing through the Compose
 * field's SetText action. Each helper returns the fragment then shown, picked by type with single,
 * so a missing or extra screen fails the test. listed reads titles from the list's view-model
 * state; stopping and restarting BackendStub mid-test is how tests lose and regain the network.
 */
package uz.uzum.app

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CategoryFragment
import app.categorytree.CategoryTreeFragment
import app.filter2.MultipleChoiceFilter
import app.sort.SortType
import app.sort.ui.SortFragment
import backend.stub.BackendStub
import com.caltetix.android.MainActivity
import feature.search.suggests.SearchSuggestsFragment
import filters.ui.FiltersFragment
import filters.ui.FiltersScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import productlist.ProductListFragment
import productlist.state.ProductListState
import ui.search.SearchFragment
import uz.uzum.app.R
import uz.uzum.app.AppStart.composeTexts
import uz.uzum.app.AppStart.shown

/** The catalog, search with suggestions and history, the product list with sort and filters, from the search tab of the started app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobTest {
    /**
     * Set in start; every helper below acts on this activity.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppStart.startBackend()
        // Launched only after the stub back end is up.
        main = AppStart.launch() as MainActivity
    }

    @After
    fun stop() = AppStart.stop()

    /**
     * Lets the app work for a while: the main thread's clock moves on (the suggests' debounce), background work
     * runs, and the window is drawn as a device draws each frame (Compose lays its lazy lists out when drawn).
     */
    private fun idle(times: Int = 40) = AppStart.frames(main.window.decorView, times)

    /**
     * Taps viewId inside fragment, lets the app work, and returns the one fragment of type T then
     * shown; single fails if there are none or several.
     */
    private inline fun <reified T : Fragment> tapOn(fragment: Fragment, viewId: Int): T {
        AppStart.tapView(fragment.requireView().findViewById<View>(viewId))
        idle()
        return shown(main as FragmentActivity).filterIsInstance<T>().single()
    }

    private fun searchTab(): CategoryFragment {
        // The bottom bar is found in the window's view tree and its search item tapped; the
        // catalog must then be the one CategoryFragment shown.
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_search))
        idle()
        return shown(main as FragmentActivity).filterIsInstance<CategoryFragment>().single()
    }

    /** The catalog's rows as shown. */
    private fun rows(catalog: CategoryFragment) = AppStart.texts(catalog.binding.categoriesLayout)

    private fun tapRow(catalog: CategoryFragment, title: String) {
        val rows = catalog.binding.categoriesLayout
        // A row matches only when its texts are exactly [title], so a row with any extra label is
        // skipped, and two matching rows fail single.
        AppStart.tapView((0 until rows.childCount).map { rows.getChildAt(it) }.single { AppStart.texts(it) == listOf(title) })
        idle()
    }

    /** The system Back key, pressed and released. */
    private fun back() {
        // Both halves of the key press are sent in order, as the system delivers a real Back.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /** Searches for [query] from the catalog's search field, as the keyboard's action key does. */
    private fun search(query: String): SearchFragment {
        // Starts from the search tab every time, so the search can run from whatever screen is
        // open.
        val suggests = tapOn<SearchSuggestsFragment>(searchTab(), R.id.search_bar)
        // The query goes through the view model as the action key would, without typing into the
        // field.
        suggests.viewModel.performSearchFromSearchBar(query)
        idle()
        return shown(main as FragmentActivity).filterIsInstance<SearchFragment>().single()
    }

    private fun listed(): List<String?> {
        val list = shown(main as FragmentActivity).filterIsInstance<ProductListFragment>().single()
        // The cast to ContentState fails the test if the list is still loading or in another
        // state.
        return (list.viewModel.contentState.value as ProductListState.ContentState).products.map { it.title }
    }

    /** Types into the screen's text field as the keyboard does (the field's own SetText action). */
    private fun type(view: View, text: String) {
        // Depth-first search for the first semantics node that carries EditableText, the text
        // field.
        fun field(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.EditableText) != null) node else node.children.firstNotNullOfOrNull(::field)
        // Finds the first Compose root in the view tree, checking a view before its children.
        fun root(v: View): RootForTest? =
            v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // SetText gets the whole new text, replacing what was there; idle then lets debounce and
        // drawing run.
        field(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    @Test
    fun theSearchTabShowsTheCatalogWhoseCategoriesOpenTheirChildrenAndProducts() {
        val catalog = searchTab()
        // The stub catalog's top level has two categories.
        assertEquals(listOf("Electronics", "Home"), rows(catalog))
        tapRow(catalog, "Electronics")
        // An opened category lists itself, an all-items row, then its children.
        assertEquals(listOf("Electronics", "All category items, Electronics", "Smartphones", "Headphones"), rows(catalog))
        tapRow(catalog, "Smartphones")
        // A category with no children opens its product list instead.
        assertEquals(listOf("Smartphone A5", "Smartphone Lite"), listed())
    }

    @Test
    fun aFailedCatalogLoadShowsTheBadInternetDialog() {
        // The back end stops before the tab opens, so the catalog load fails.
        BackendStub.stop()
        // The !! fails the test if no dialog was made.
        assertTrue(searchTab().badInternetDialog!!.isShowing)
    }

    @Test
    fun backInTheCatalogGoesUpALevelAndAtTheTopLeavesIt() {
        val catalog = searchTab()
        tapRow(catalog, "Electronics")
        // Back from a child level shows the top-level rows again in the same fragment.
        back()
        assertEquals(listOf("Electronics", "Home"), rows(catalog))
        // at the top level Back goes to the activity: the screen before the tab, or out of the app
        back()
        // Either outcome passes: the activity finishing, or the catalog no longer shown.
        assertTrue(main.isFinishing || shown(main as FragmentActivity).none { it is CategoryFragment })
    }

    @Test
    fun repeatInTheBadInternetDialogLoadsTheCatalog() {
        BackendStub.stop()
        val catalog = searchTab()
        // The back end returns while the dialog is still up, so the positive button's retry can
        // succeed.
        AppStart.startBackend()
        AppStart.tapView(catalog.badInternetDialog!!.getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        assertEquals(listOf("Electronics", "Home"), rows(catalog))
    }

    @Test
    fun aSearchedWordIsListedInTheHistoryAndSearchesAgain() {
        // A search puts Lite into the history; the suggests page is then opened again to see it.
        search("Lite")
        val suggests = tapOn<SearchSuggestsFragment>(searchTab(), R.id.search_bar)
        assertTrue(composeTexts(suggests.requireView()).contains("Lite"))

        // Tapping the history entry runs the search again; only one product matches.
        AppStart.tap(suggests.requireView(), "Lite")
        idle()
        assertEquals(listOf("Smartphone Lite"), listed())
    }

    @Test
    fun typingShowsSuggestionsAndSubmittingShowsTheResults() {
        val suggests = tapOn<SearchSuggestsFragment>(searchTab(), R.id.search_bar)
        // Suggestions come back lowercase, so the checks use smartphone a5 and smartphone lite.
        type(suggests.requireView(), "Smartphone")
        // Texts are read from both Android views and Compose nodes, since a suggestion may be
        // drawn by either.
        assertTrue((AppStart.texts(suggests.requireView()) + composeTexts(suggests.requireView())).containsAll(listOf("smartphone a5", "smartphone lite")))

        // The keyboard's action key submits the query.
        suggests.viewModel.performSearchFromSearchBar("smartphone")
        idle()
        assertEquals(listOf("Smartphone A5", "Smartphone Lite"), listed())
    }

    /** A suggestion request fails (no network); once back, the next query's suggestions come. */
    @Test
    fun suggestionsComeAgainAfterAFailedRequest() {
        val suggests = tapOn<SearchSuggestsFragment>(searchTab(), R.id.search_bar)
        // The back end stops only after the suggests page is shown, so only the request for Smart
        // fails.
        BackendStub.stop()
        type(suggests.requireView(), "Smart")
        AppStart.startBackend()
        // A different query after the restart; its suggestions show that the failed request did
        // not stop later ones.
        type(suggests.requireView(), "Smartphone")
        assertTrue((AppStart.texts(suggests.requireView()) + composeTexts(suggests.requireView())).contains("smartphone a5"))
    }

    @Test
    fun filterAndSortChangeTheList() {
        // An empty query lists the whole stub catalog, seven products.
        val search = search("")
        assertEquals(7, listed().size)
        // The search bar's image buttons and the filters page's back show their picture and carry their word.
        AppStart.assertShowsPictureAndWord(search.requireView().findViewById(R.id.back_button), search.getString(R.string.go_back))
        AppStart.assertShowsPictureAndWord(search.requireView().findViewById(R.id.filter), search.getString(R.string.filters))
        val filters = tapOn<FiltersFragment>(search, R.id.filter)
        AppStart.assertShowsPictureAndWord(filters.requireView().findViewById(R.id.top_back_button), filters.getString(R.string.go_back))
        // The page reads in its order: the chosen count and the apply button's count apart, a price's "from" before its "to".
        val page = filters.requireView()
        // Each count must be reachable on its own, not merged with a neighbour.
        AppStart.assertReachable(page.findViewById<View>(R.id.count_action_view).findViewById(R.id.count))
        AppStart.assertReachable(page.findViewById<View>(R.id.apply).findViewById(R.id.subtitle))
        // The price row is found among the filter rows by its title text.
        val price = page.findViewById<RecyclerView>(R.id.filters_container).children.single { "Price, sum" in AppStart.texts(it) }
        val bounds = listOf(R.string.filter_ranged_hint_from, R.string.filter_ranged_hint_to).map(filters::getString)
        // Blank texts are dropped, so only the title, then the from and to hints, are compared in
        // that order.
        assertEquals(listOf("Price, sum") + bounds, AppStart.texts(price).filter { it.isNotEmpty() })
        // the sort row's title stands above its value, the price's "from" above its box
        page.findViewById<View>(R.id.sort).let { AppStart.assertAbove(it.findViewById(R.id.title), it.findViewById(R.id.subtitle)) }
        price.findViewById<View>(R.id.min_value_box).let { AppStart.assertAbove(it.findViewById(R.id.value_hint), it.findViewById(R.id.value)) }
        // The Colour filter's Black value is picked through the view model rather than by a tap.
        val colour = (filters.viewModel.state.value as FiltersScreenState.Shown).filters
            .filterIsInstance<MultipleChoiceFilter>().single { it.title == "Colour" }
        filters.viewModel.clickOnFilterValue(colour.values.single { it.name == "Black" })
        idle()

        val sort = tapOn<SortFragment>(filters, R.id.sort)
        val rows = sort.requireView().findViewById<RecyclerView>(R.id.list_options)
        // Sort rows are TextViews; the one reading the cheap-first title is tapped.
        AppStart.tapView((0 until rows.childCount).map { rows.getChildAt(it) as TextView }
            .single { it.text == sort.getString(SortType.CHEAP_FIRST.title) })
        idle()
        // Apply on the sort page returns to filters, and apply there returns to the results.
        tapOn<SearchFragment>(tapOn<FiltersFragment>(sort, R.id.apply), R.id.apply)
        // Black items, cheapest first: the pan, the headphones, then the phone.
        assertEquals(listOf("Frying Pan 28 cm", "Wireless Headphones Pro", "Smartphone A5"), listed())
    }

    @Test
    fun theFiltersCategoryRowChoosesTheListsCategory() {
        val catalog = searchTab()
        tapRow(catalog, "Electronics")
        tapRow(catalog, "All category items, Electronics")
        // The all-items row of Electronics lists four products.
        assertEquals(4, listed().size)
        val filters = tapOn<FiltersFragment>(shown(main as FragmentActivity).filterIsInstance<SearchFragment>().single(), R.id.filter)

        // The category row of the filters page opens the category tree.
        val tree = tapOn<CategoryTreeFragment>(filters, R.id.category)
        val rows = tree.requireView().findViewById<RecyclerView>(R.id.list)
        // Row text is trimmed before it is matched.
        AppStart.tapView((0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text.trim() == "Headphones" })
        idle()
        val chosen = tapOn<FiltersFragment>(tree, R.id.apply_button)
        // Headphones narrows the filters' count to two before apply.
        assertEquals(2, (chosen.viewModel.state.value as FiltersScreenState.Shown).totalProductsCount)
        tapOn<SearchFragment>(chosen, R.id.apply)
        // Compared as sets, so the list's order is not checked.
        assertEquals(setOf("Wireless Headphones Pro", "Earbuds Mini"), listed().toSet())
    }

    @Test
    fun eachSearchFromTheSuggestionsOpensOneResultScreen() {
        val suggests = tapOn<SearchSuggestsFragment>(searchTab(), R.id.search_bar)
        // Taken before any search, so each search can be checked to add exactly one entry.
        val entries = main.supportFragmentManager.backStackEntryCount
        for (query in listOf("Lite", "Pro", "Mug")) {
            suggests.viewModel.performSearchFromSearchBar(query)
            idle()
            // One entry per search; Back removes it before the next query.
            assertEquals(entries + 1, main.supportFragmentManager.backStackEntryCount)
            main.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    @Test
    fun aCategoryListOpensItsFiltersOnItsOwnCategory() {
        val catalog = searchTab()
        tapRow(catalog, "Electronics")
        tapRow(catalog, "Smartphones")
        // A filter pass on Smartphones is applied first, so its category could linger into the
        // next filters page.
        tapOn<SearchFragment>(tapOn<FiltersFragment>(shown(main as FragmentActivity).filterIsInstance<SearchFragment>().single(), R.id.filter), R.id.apply)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        tapRow(catalog, "Electronics")
        tapRow(catalog, "Home")
        tapRow(catalog, "Kitchen")
        // Filters opened from the Kitchen list must show Kitchen, not the Smartphones chosen
        // earlier.
        val filters = tapOn<FiltersFragment>(shown(main as FragmentActivity).filterIsInstance<SearchFragment>().single(), R.id.filter)
        val state = filters.viewModel.state.value as FiltersScreenState.Shown
        // Title and count are compared as a pair so a failure prints both.
        assertEquals("Kitchen" to 3, state.categoryTitle to state.totalProductsCount)
    }
}
