/*
 * Lets the user pick one of their favorite items to attach to a chat. When the view is created, it
 * loads the item cards in a coroutine tied to the view lifecycle and shows them in a two-column
 * grid. A tap on a card saves that item as a fragment result and routes back to the root screen.
 * If loading fails, it logs the error, shows a toast and hides the progress bar, and no list is
 * built.
 */
package app.chat.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base2.BaseFragment
import app.cards.SmallItemCardAdapter
import app.navigation3.AppRouter
import app.resources.ResourceStrings
import app.ui.listeners.SecondaryActionClickListener
import app.util2.CoreUtils
import bundle.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.caltetix.android.data_classes.FavoriteItem
import com.caltetix.android.databinding.FragmentChooseProductFromFavoritesBinding
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import logging.Logger
import product.source.CartRepository
import uz.uzum.app.R

class ChooseProductFromFavoritesFragment : BaseFragment() {
    private val favoritesViewModel: CartRepository by lazy { getKoinScope().get() }
    /**
     * Resolved from the Koin scope of the hosting root activity rather than from this fragment's
     * own scope.
     */
    internal val chatViewModel: AppRouter by lazy { getKoinInstance().getScope(rootBaseActivity.scopeId).get() }
    private val productsViewModel: ResourceStrings by lazy { getKoinScope().get() }
    /**
     * BIND attaches to the view returned by onCreateView, so the binding is usable only after that
     * view exists.
     */
    private val binding: FragmentChooseProductFromFavoritesBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_choose_product_from_favorites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener(SecondaryActionClickListener(4, this))

        // The coroutine is cancelled when the view is destroyed, so the binding is not touched
        // after teardown.
        viewLifecycleOwner.lifecycleScope.launch {
            val data = try {
                favoritesViewModel.getItemCards()
            } catch (e: CancellationException) {
                throw e
            } catch (error: Exception) {
                Logger.error(error, "Error fetching favorites products for the chats")
                Toast.makeText(requireContext(), R.string.error_fetching_data, Toast.LENGTH_LONG).show()
                binding.progressBar.isVisible = false
                return@launch
            }
            binding.progressBar.isVisible = false
            // An empty result shows the no-content view, but an empty adapter is still attached
            // below.
            if (data.isEmpty()) binding.noContentView.isVisible = true
            // Null entries are dropped first. A click stores the chosen item under the result key
            // and then returns to root, so the listening screen receives it once it resumes.
            val adapter = SmallItemCardAdapter(getSharedPreferences(), data.filterNotNull(), productsViewModel,
                onFavoriteClick = { favoriteItem: FavoriteItem ->
                    val bundle = bundleOf("arg_chosen_product_from_favorites_to_chat" to favoriteItem)
                    CoreUtils.saveFragmentResult(bundle, this@ChooseProductFromFavoritesFragment, "key_chosen_product_from_favorites_to_chat")
                    chatViewModel.backToRoot()
                })
            binding.favoriteRecycler.apply {
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(requireContext(), 2)
                setAdapter(adapter)
            }
        }
    }
}
