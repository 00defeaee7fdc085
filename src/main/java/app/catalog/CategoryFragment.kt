package app.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.base2.BaseFragment
import app.base2.NavigationActivity
import app.tree.TreeNode

/**
 * The catalog: the category tree as a scrolling list of rows, one level under the other. Only what
 * its click handlers use is written here.
 */
class CategoryFragment : BaseFragment() {

    /** The text of the catalog's search field, handed to the search suggestions. */
    var query: String = ""

    /** The scope id of the screen that opened it (ScopedScreen sets it). */
    var scopeId: String = ""

    /** The bad-internet dialog last shown (ShowBadInternetDialog stores it before show()). */
    var badInternetDialog: AlertDialog? = null

    /** elapsedRealtime of the last accepted row tap. */
    var lastClickTime: Long = 0L

    /** The id of the category whose rows are shown; 0 for the top level. */
    var selectedNodeId: Long = 0L
        private set

    lateinit var binding: Binding
        private set

    val ciceroneActivity: NavigationActivity get() = getNavigationActivity()

    /** Fragment.requireActivity under its obfuscated name */
    fun y0(): FragmentActivity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val scroll = NestedScrollView(context).apply { addView(rows) }
        binding = Binding(scroll, rows)
        return scroll
    }

    /** Selects the category whose rows are shown (0: the top level). */
    fun applyUpdate(nodeId: Long) {
        selectedNodeId = nodeId
    }

    /** The row index of the group titled [title] among [node]'s children; 0 when none has that title. */
    fun computeGroupOffset(node: TreeNode, title: String): Int =
        node.children.indexOfFirst { it.title == title }.coerceAtLeast(0)

    class Binding(val scrollView: NestedScrollView, val categoriesLayout: LinearLayout)

    /** A host activity that wants the bad-internet dialog's repeat confirmation implements this. */
    interface Callbacks {
        fun onDialogConfirmed()
    }

    companion object {
        /** The node and every node under it, each before its children. */
        fun flatten(node: TreeNode): List<TreeNode> =
            listOf(node) + node.children.flatMap { flatten(it) }
    }
}
