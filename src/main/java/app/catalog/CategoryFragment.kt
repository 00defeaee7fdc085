package app.catalog

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import app.base2.NavigationActivity
import app.fragments.Screens
import app.tree.TreeNode
import app.ui.listeners.ClickDispatcher
import com.caltetix.android.databinding.FragmentCatalogBinding
import com.caltetix.android.ui.catalog.data.CategoryItem
import kotlinx.coroutines.launch
import uz.uzum.app.R

/**
 * The catalog: the category tree as a scrolling list of rows, one level at a time: an opened
 * category's title (a tap goes up a level), then its children. A category with children opens them,
 * a leaf its product list; the search field opens the search suggestions.
 */
class CategoryFragment : BaseFragment() {

    /** The scope id of the screen that opened it (ScopedScreen sets it). */
    var scopeId: String = ""

    /** The scope id under the name the search field's click hands to the search suggestions as theirs. */
    val query: String get() = scopeId

    /** The bad-internet dialog last shown (ShowBadInternetDialog stores it before show()). */
    var badInternetDialog: AlertDialog? = null

    /** elapsedRealtime of the last accepted row tap. */
    var lastClickTime: Long = 0L

    /** The app's preferences, which keep the catalog's selection. */
    val preferences: SharedPreferences get() = viewModel.prefs

    /** The id of the category whose rows are shown; -1 (or the root's 0) for the top level. */
    val selectedNodeId: Long get() = preferences.getInt(SELECTED_CATEGORY_KEY, -1).toLong()

    /** The depth of the category whose rows are shown; 0 for the top level. */
    @JvmField
    var level: Int = 0

    /** The loaded tree's nodes by id, a category before its all-items entry of the same id. */
    @JvmField
    var nodes: Map<Long, TreeNode> = emptyMap()

    /** The loaded categories, from which the rows are drawn again. */
    val stateHolder = StateHolder()

    lateinit var binding: Binding
        private set

    val ciceroneActivity: NavigationActivity get() = getNavigationActivity()

    val viewModel: CatalogViewModel by lazy(ViewModelResolver(this, FragmentProvider(this)))

    /** The loaded tree under a root of id 0. */
    private var tree: TreeNode? = null

    /** Fragment.requireActivity under its obfuscated name */
    fun y0(): FragmentActivity = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selection outlives the screen in the preferences: the catalog opens at its top level.
        preferences.edit().putInt(SELECTED_CATEGORY_KEY, -1).apply()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_catalog, container, false)
        val catalog = FragmentCatalogBinding.bind(view)
        binding = Binding(catalog.scrollView, catalog.layout)
        catalog.searchBar.setOnClickListener(ClickDispatcher(6, this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system Back key reaches the focused view's key listener: it steps up a level.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(BackKeyListener(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver(ShowBadInternetDialog(this)))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categoriesFlow.collect { categories ->
                view.findViewById<View>(R.id.progressBar1).visibility = View.GONE
                stateHolder.categories = categories
                renderCategories(categories)
            }
        }
    }

    /**
     * Adds [items] under [node]; a category with children gets first an entry for all of its own
     * items (its id, a leaf).
     */
    private fun addChildren(node: TreeNode, items: List<CategoryItem>) {
        if (items.isNotEmpty() && node.id != 0L) {
            node.children += TreeNode(node.id, getString(R.string.all_category_items) + ", " + node.title, node)
        }
        for (item in items) {
            node.children += TreeNode(item.id.toLong(), item.title, node).also { addChildren(it, item.children) }
        }
    }

    /** Builds the tree of [categories] and shows the selected category's rows. */
    fun renderCategories(categories: List<CategoryItem>) {
        val root = TreeNode(0L, "root", null).also { addChildren(it, categories) }
        tree = root
        nodes = flatten(root).distinctBy { it.id }.associateBy { it.id }
        applyUpdate(selectedNodeId)
    }

    /** Selects the category whose rows are shown (-1 or 0: the top level) and shows them. */
    fun applyUpdate(nodeId: Long) {
        preferences.edit().putInt(SELECTED_CATEGORY_KEY, nodeId.toInt()).apply()
        val root = tree ?: return
        val node = nodes[nodeId] ?: root
        level = generateSequence(node.parent) { it.parent }.count()
        val rows = binding.categoriesLayout
        rows.removeAllViews()
        node.parent?.let { parent -> addRow(rows, node.title) { UpdateParentSuspend(this, parent).run() } }
        for (child in node.children) {
            addRow(rows, child.title) {
                if (child.children.isEmpty()) {
                    ciceroneActivity.router.navigateTo(Screens.categorySearchScreen(child.id, scopeId), true)
                } else {
                    UpdateNodeSuspend(this, child).run()
                }
            }
        }
    }

    private fun addRow(rows: LinearLayout, title: String, onClick: suspend () -> Unit) {
        val row = layoutInflater.inflate(R.layout.category_item, rows, false)
        row.findViewById<TextView>(R.id.category_title).text = title
        row.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { onClick() } }
        rows.addView(row)
    }

    /** The row index of the group titled [title] among [node]'s children; 0 when none has that title. */
    fun computeGroupOffset(node: TreeNode, title: String): Int =
        node.children.indexOfFirst { it.title == title }.coerceAtLeast(0)

    class Binding(val scrollView: NestedScrollView, val categoriesLayout: LinearLayout)

    /** The catalog's loaded categories. */
    class StateHolder(@JvmField var categories: List<CategoryItem>? = null)

    /** A host activity that wants the bad-internet dialog's repeat confirmation implements this. */
    interface Callbacks {
        fun onDialogConfirmed()
    }

    companion object {
        /** The preference of the selected category's id. */
        const val SELECTED_CATEGORY_KEY = "current_selected_category_id"

        /** The node and every node under it, each before its children. */
        fun flatten(node: TreeNode): List<TreeNode> =
            listOf(node) + node.children.flatMap { flatten(it) }
    }
}
