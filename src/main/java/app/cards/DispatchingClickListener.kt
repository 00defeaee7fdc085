/*
 * Routes a click to one of several screen-specific actions, chosen by the integer type given at
 * construction. Each branch casts target and argument to the types that branch expects, so a
 * caller pairing a type with the wrong objects throws ClassCastException at click time, not when
 * the listener is created. Some branches debounce with a 500 ms window whose timestamp lives on
 * the target (the cart adapter's selectedItemId, the category fragment's lastClickTime). Clicks on
 * different views that share one target are therefore filtered together. Any type without its own
 * branch falls into the mobile-actions sheet branch at the end.
 */
package app.cards

import android.animation.ValueAnimator
import android.content.Intent
import android.os.SystemClock
import android.text.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import app.catalog.AnimatorUpdateDispatcher
import app.catalog.CategoryFragment
import app.tree.TreeNode
import app.catalog.ResetTreeSelectionSuspend
import app.cart.model2.CartItem
import app.cart.ui2.CartAdapter
import app.checkout.PromotionsBottomSheet
import app.chat.details.DescriptionFragmentFactory
import app.filter.delegates.FilterMultipleChoiceDelegate
import app.filter2.MultipleChoiceFilter
import app.navigation4.FragmentScreen
import app.orders.OrdersAdapter
import app.productcard2.ProductCardFragment
import app.util2.CoreUtils

import com.caltetix.android.ui.video.VideoActivity

import filter.FilterMultipleChoiceView
import filter.detail.FilterDetailViewBinder

import kotlinx.coroutines.launch
import kotlin.math.roundToInt

import recyclerutils.ViewPositions

import mobile.actions.MobileActionsModel
import actions.ActionType
import mobile.actions.ui.MobileActionsSheet

import ru.mivevik.api.model.ItemCardSmall
import ru.mivevik.domain.product.ProductComment
import ru.mivevik.domain.product.PromoElements
import ru.mivevik.feature.filter.filters.presentation.component.color.ColorView
import ru.mivevik.feature.order.data.model.OrdersResponse
import ru.mivevik.ui.search.SearchBar

import uz.uzum.app.R

/**
 * The three constructor values are copied into locals at the start of onClick, and the listener
 * keeps a strong reference to target for as long as a view holds the listener.
 */
class DispatchingClickListener(
    val target: Any,
    val type: Int,
    val argument: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        val type = type
        val target = target
        val argument = argument
        when (type) {
            0 -> {
                val nav = target as ProductCardNavigator
                val item = argument as ItemCardSmall
                nav.openProduct(item)
            }
            1 -> {
                val helper = target as ProductImagePagerAdapter
                val container = argument as ViewGroup
                // With zoom allowed, the value passed is four-thirds of the screen width. Division
                // runs first, so 1080 px gives 1080 / 3 * 4 = 1440, while 1000 px gives 333 * 4 =
                // 1332.
                if (helper.allowZoom) {
                    helper.callbacks.showQuantity(container.context.resources.displayMetrics.widthPixels / 3 * 4)
                } else {
                    helper.callbacks.showQuantity(container.context.resources.displayMetrics.widthPixels)
                }
                // Zoom is switched on in both branches, after the value above was chosen from the
                // previous allowZoom state.
                helper.setZoomEnabled(true)
            }
            2 -> {
                val adapter = target as CartAdapter
                val item = argument as CartItem
                val elapsed = SystemClock.elapsedRealtime()
                // A click within 500 ms of the last accepted one is dropped. selectedItemId holds
                // an elapsedRealtime timestamp in milliseconds, not an item id.
                if (elapsed - adapter.selectedItemId > 500L) {
                    adapter.selectedItemId = SystemClock.elapsedRealtime()
                    adapter.onItemClick(item)
                }
            }
            3 -> {
                val fragment = target as CategoryFragment
                val selected = argument as TreeNode
                val elapsed = SystemClock.elapsedRealtime()
                // Same 500 ms debounce as the cart branch, with the timestamp kept on the
                // fragment.
                if (elapsed - fragment.lastClickTime > 500L) {
                    fragment.lastClickTime = SystemClock.elapsedRealtime()
                    // Hides every child of the categories layout except the one at index 1, which
                    // stays visible and is animated below.
                    val count = fragment.binding.categoriesLayout.childCount
                    var childIndex = 0
                    while (childIndex < count) {
                        if (childIndex != 1) {
                            fragment.binding.categoriesLayout.getChildAt(childIndex).visibility = 4
                        }
                        childIndex++
                    }
                    // The group label is read from the title of the child at index 1, so that
                    // child must contain a category_title TextView.
                    val label = (fragment.binding.categoriesLayout.getChildAt(1)
                        .findViewById(R.id.category_title) as TextView).text.toString()
                    var parentNode: TreeNode? = null
                    // Searches the flattened tree from the selected node for a node that has a
                    // child titled like the label. Each match overwrites the previous one, so the
                    // last match in flatten order wins.
                    for (node in CategoryFragment.flatten(selected)) {
                        for (child in node.children) {
                            if (child.title == label) {
                                parentNode = node
                            }
                        }
                    }
                    // Without a matching group, fall back to the topmost ancestor of the selected node
                    var parent = selected.parent
                    if (parentNode == null) {
                        var last = parentNode
                        // Walks parent links up to the node that has no parent. For a chain root →
                        // A → B with B selected, parent starts at A and then root, so last ends as
                        // root.
                        while (parent != null) {
                            last = parent
                            parent = last.parent
                        }
                        parentNode = last
                    }
                    val start = fragment.binding.categoriesLayout.getChildAt(1).y
                    // The target y is 40 dp times the group offset plus the current vertical
                    // scroll. If 40 dp converts to 120 px, an offset of 2 with a scroll of 300
                    // gives 540.
                    val end = CoreUtils.dpToPx(fragment.getNavigationActivity(), 40).toFloat() * fragment.computeGroupOffset(parentNode!!, label) +
                        fragment.binding.scrollView.computeVerticalScrollOffset()
                    val animator = ValueAnimator.ofFloat(start, end)
                    animator.duration = 250L
                    // Each animation frame goes to AnimatorUpdateDispatcher with type 0 and the
                    // animator, so the animated value is applied there rather than here.
                    animator.addUpdateListener(AnimatorUpdateDispatcher(fragment, 0, animator))
                    animator.start()
                    // The selection reset is launched right away rather than after the 250 ms
                    // animation ends, and it runs only while the fragment is at least resumed.
                    app.util2.CoreUtils.getLifecycleScope(fragment).launchWhenResumed { ResetTreeSelectionSuspend(fragment).run() }
                }
            }
            4 -> {
                val adapter = target as OrdersAdapter
                val order = argument as OrdersResponse
                adapter.onPositionClick(Integer.valueOf(order.id.toInt()))
            }
            5 -> {
                val fragment = target as PromotionsBottomSheet
                val promoCode = argument as PromoElements
                val listener = fragment.listener
                // Without a listener nothing happens. With one, the code is always copied and the
                // toast shown, but it is applied through the view model only for authorized users.
                if (listener != null) {
                    val code = promoCode.code
                    if (listener.viewModel.isAuthorized()) {
                        val viewModel = listener.viewModel
                        // Launched in the view model's scope, so the request is not tied to this
                        // view and is cancelled when the view model is cleared.
                        viewModel.viewModelScope.launch {
                            viewModel.applyPromoCode(code)
                        }
                    }
                    val clipboard = listener.requireContext().getSystemService("clipboard") as ClipboardManager
                    clipboard.text = code
                    // Converts 75 dp to pixels for the toast's vertical offset. At density 2.75
                    // this gives 206.25, which rounds to 206.
                    val space = (75 * listener.requireContext().applicationContext.resources.displayMetrics.density).roundToInt()
                    val toast = Toast.makeText(listener.requireActivity(), listener.getString(R.string.promocode_copied), 1)
                    toast.setGravity(48, 0, space)
                    toast.show()
                }
            }
            6 -> {
                val delegate = target as FilterMultipleChoiceDelegate
                val view = argument as FilterMultipleChoiceView
                // The adapter position is checked against the item list before indexing, so a
                // negative or out-of-range position is ignored.
                if (ViewPositions.adapterPosition(view) >= 0 && ViewPositions.adapterPosition(view) < delegate.items.size) {
                    // Every item at a valid position is assumed to be a TagFilter.
                    val filter = delegate.items[ViewPositions.adapterPosition(view)] as MultipleChoiceFilter.TagFilter
                    val anyActive = filter.values.any { it.active }
                    val anySelected = filter.values.any { it.selected }
                    // The filter's detail opens only when at least one value is active or selected.
                    if (anyActive || anySelected) {
                        delegate.onFilterDetailClickListener.applyFilter(filter)
                    }
                }
            }
            7 -> {
                val colorView = target as ColorView
                val binder = argument as FilterDetailViewBinder
                // Only an activated or selected swatch reacts; any other click is ignored.
                if (colorView.isActivated || colorView.isSelected) {
                    val filter = binder.items[ViewPositions.adapterPosition(colorView)] as MultipleChoiceFilter.MultipleChoiceValue.ColorValue
                    binder.listener.onCharacteristicsAction(filter)
                }
            }
            9 -> {
                val fragment = target as ProductCardFragment
                val url = argument as String
                val intent = Intent(fragment.requireContext(), VideoActivity::class.java)
                // The video screen receives the link under the "url" extra key.
                intent.putExtra("url", url)
                fragment.startActivity(intent)
            }
            10 -> {
                val fragment = target as ProductCardFragment
                val item = argument as ProductComment
                val router = fragment.getNavigationActivity().router
                // Builds the description screen, tagged "product_description", from the current
                // product id and this comment's text and type.
                val screen = FragmentScreen(
                    "product_description",
                    DescriptionFragmentFactory(fragment.viewModel.productId, item.comment, item.commentType)
                )
                router.forward(screen, true)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val onSearchFieldClicked = target as (String) -> Unit
                val searchBar = argument as SearchBar
                // A null field text is passed as an empty string, so the callback always receives
                // non-null text.
                onSearchFieldClicked(searchBar.binding.searchField.getText()?.toString() ?: "")
            }
            else -> {
                // Every type value not matched above lands here, so it must come with a
                // MobileActionsSheet target and a MobileActionsModel argument, or the casts throw.
                val sheet = target as MobileActionsSheet
                val action = argument as MobileActionsModel
                sheet.onActionClick.invoke(ActionType.Click, action)
            }
        }
    }
}
