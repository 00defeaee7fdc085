/*
 * Screen that lets the user pick one product from a shop and hands it back to the previous screen.
 * Products arrive as paged data from the view model into a two-column grid. A load state listener
 * drives the spinner and the empty view, and leaves the screen on a failed refresh. Tapping a
 * product turns it into a FavoriteItem, stores it as a fragment result and closes the screen.
 */
package chooseproduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.base2.BaseFragment
import app.cards.ProductCardAdapterWithClick
import app.shop.ui.ItemClickListener
import app.util2.CoreUtils
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.caltetix.android.data_classes.FavoriteItem
import com.caltetix.android.databinding.ActivityChoseShopProductsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivevik.api.model.ItemCardSmall
import uz.uzum.app.R

class ChooseProductFragment : BaseFragment(), ItemClickListener {



    companion object {}

    /**
     * The shop id comes from the arguments under "shop_id" and is 0 when absent; requireArguments
     * throws if the fragment has no arguments.
     */
    private val viewModel: ChooseProductViewModel by viewModel(parameters = {
        parametersOf(requireArguments().getLong("shop_id", 0))
    })

    /**
     * The adapter is a field and outlives each view, which is why the load state listener is
     * detached in onDestroyView.
     */
    private val adapter = ProductCardAdapterWithClick(this)

    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null


    /**
     * Binds to the view inflated in onCreateView rather than inflating its own.
     */
    private val binding: ActivityChoseShopProductsBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.activity_chose_shop_products, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        getNavigationActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        getNavigationActivity().supportActionBar?.title = getString(R.string.store_Items)
        setHasOptionsMenu(true)
        // The layout's own toolbar is hidden; the activity action bar shows the up arrow and the
        // title instead.
        binding.toolbar.visibility = View.GONE

        binding.categoryRecycler.run {
            setPadding(0, 0, 0, 0)
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@ChooseProductFragment.adapter
        }
        lifecycleScope.launch {
            // Collection pauses below STARTED, and collectLatest lets a new paging snapshot cancel
            // submission of the previous one.
            viewModel.items.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest(adapter::submitData)
        }
        val listener: (CombinedLoadStates) -> Unit = { state ->
            binding.progressBar.visibility =
                if (state.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            // Empty state only when nothing is loading and the list has no items
            val loading = listOf(state.append, state.prepend, state.refresh)
                .filterIsInstance<LoadState.Loading>()
            binding.noContent.visibility =
                if (loading.isEmpty() && adapter.itemCount == 0) View.VISIBLE else View.GONE
            if (state.refresh is LoadState.Error) {
                // A failed first load shows an error and leaves the screen.
                Toast.makeText(requireContext(), R.string.error_occured, Toast.LENGTH_LONG).show()
                getNavigationActivity().router.exit()
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }

    override fun onDestroyView() {
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        // Undoes the action bar changes made in onViewCreated, restoring the activity's own title.
        getNavigationActivity().supportActionBar?.setDisplayHomeAsUpEnabled(false)
        getNavigationActivity().supportActionBar?.title = getNavigationActivity().title
        super.onDestroyView()
    }

    /**
     * The up arrow acts like back; other items go to the base handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) { userBack(); true } else super.onOptionsItemSelected(item)

    override fun onItemClick(singleItem: ItemCardSmall) {
        // A missing title becomes an empty string, and a null favorite flag becomes false.
        val item = FavoriteItem(
            singleItem.productId,
            singleItem.title ?: "",
            singleItem.sellPrice,
            singleItem.fullPrice,
            singleItem.compressedImage,
            singleItem.image,
            singleItem.rating,
            singleItem.ordersQuantity,
            singleItem.isFavorite == true
        )
        // Stores the chosen item as this fragment's result under the given key before the screen
        // closes.
        CoreUtils.saveFragmentResult(
            bundleOf("arg_chosen_product_from_favorites_to_chat" to item), this,
            "key_chosen_product_from_favorites_to_chat"
        )
        getNavigationActivity().router.exit()
    }
}
