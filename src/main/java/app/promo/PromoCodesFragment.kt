/*
 * Screen listing promo codes: when its view is created it loads them from the repository into the
 * view model's promoCodes, and an observer pushes each new list into the adapter. Each row's menu
 * copies the code to the clipboard or deletes it through the repository and then drops it from the
 * stored list. Codes returned under the "add_promo" result key are appended. promoCodes is the one
 * shared state, so every change is made by assigning its value and reaches the adapter through the
 * observer.
 */
package app.promo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import app.base2.BaseFragment
import app.chat.details.AddPromocodeFragmentFactory
import app.navigation4.FragmentScreen
import app.repository.PromoRepository
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.MainActivity
import com.caltetix.android.data_classes.PromoCodeResponse
import com.caltetix.android.data_classes.PromoDTO
import com.caltetix.android.databinding.FragmentPromoBinding
import datetime.DateLabelFormatter
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import uz.uzum.app.R

class PromoCodesFragment : BaseFragment() {

    /**
     * Inflated by the delegate on first access; onCreateView returns its root, so every later
     * binding use sees the same views.
     */
    private val binding: FragmentPromoBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Fragment-scoped view model, so promoCodes outlives view recreation; NONE mode relies on
     * access from the main thread only.
     */
    private val viewModel: PromoCodesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[PromoCodesViewModel::class.java]
    }

    /**
     * Resolved from the Koin scope on first use; used both to load and to remove codes.
     */
    private val promoRepository: PromoRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoinScope().get()
    }

    /**
     * Passed to the adapter as parseDateUseCase; only the adapter uses it here.
     */
    private val settingsStore: DateLabelFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * Assigned in onViewCreated before the observer that reads it is registered.
     */
    private lateinit var promoAdapter: PromoCodeAdapter

    internal var lastClickTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Runs on every resume, so returning to this screen hides navigation again and logs another
     * page view.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? MainActivity)?.apply {
            hideNavigationView()
        }
        val event = KEAnalytics.createEvent(
            EventTypes.PAGE_VIEW,
            KEAnalytics.createPageViewEventProperties(
                PageType.PROMO_CODES,
                screenSize = getScreenSizeString()
            )
        )
        KEAnalytics.reportEvents(mutableListOf(event))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val title = getString(R.string.cabinet_promocodes)
        binding.actionBar.setText(title)
        applyWhiteStatusBar()

        binding.actionBar.setOnBackClick {
            getNavigationActivity().router.exit()
        }

        // Receives codes from the add screen; registering again after view recreation replaces the
        // earlier listener for this key.
        setFragmentResultListener("add_promo") { _, data ->
            val response = data.getParcelable<PromoCodeResponse>("new_promocode")
            val newPromoCode = response?.payload
            if (newPromoCode != null) {
                // Starts from an empty list when nothing has been loaded yet.
                val promoList = viewModel.promoCodes.value.orEmpty().toMutableList()
                // contains uses equals, so a code already listed is not added twice; assigning
                // value then lets the observer refresh the adapter.
                if (!promoList.contains(newPromoCode)) {
                    promoList.add(newPromoCode)
                    viewModel.promoCodes.value = promoList
                }
            }
        }

        binding.addPromoButton.setOnClickListener {
            getNavigationActivity().router.navigateTo(FragmentScreen(fragmentFactory = AddPromocodeFragmentFactory), true)
        }

        // Row callback gives the tapped view and its code; the popup is anchored to that view.
        promoAdapter = PromoCodeAdapter(
            parseDateUseCase = settingsStore
        ) { view, promoCode ->

            val popupMenu = PopupMenu(requireContext(), view)
            popupMenu.inflate(R.menu.promo_popup)

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.copy_promo -> {
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("promo", promoCode.promoCode)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.promocode_copied),
                            Toast.LENGTH_LONG
                        ).apply {
                            // Offset is 75 dp in pixels: at density 2.0 it is 150 px, at 2.625 it
                            // is 196.875, rounded to 197.
                            setGravity(
                                Gravity.BOTTOM,
                                0,
                                (75 * resources.displayMetrics.density).roundToInt()
                            )
                        }.show()
                    }

                    R.id.delete_promo -> {
                        // Fragment scope, not view scope, so the removal can finish while the view
                        // is gone as long as the fragment lives.
                        lifecycleScope.launch {
                            try {
                                promoRepository.removePromo(
                                    PromoDTO(
                                        promoCode.promoCode
                                    )
                                )
                            } catch (e: CancellationException) {
                                // Rethrown so cancelling the coroutine stops it quietly instead of
                                // showing the error toast.
                                throw e
                            } catch (e: Exception) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.cant_remove_promocode),
                                    Toast.LENGTH_LONG
                                ).apply {
                                    setGravity(
                                        Gravity.BOTTOM,
                                        0,
                                        (75 * resources.displayMetrics.density).roundToInt()
                                    )
                                }.show()
                                // On failure the stored list stays unchanged.
                                return@launch
                            }
                            // Relies on promoCodes holding a list, which the tapped row implies
                            // since rows come from that list.
                            val promoList = viewModel.promoCodes.value!!.toMutableList()
                            // remove drops only the first element equal to the code.
                            promoList.remove(promoCode)
                            viewModel.promoCodes.value = promoList
                        }
                    }
                }
                // true marks every item click as handled.
                return@setOnMenuItemClickListener true
            }
            popupMenu.show()
        }
        binding.promoRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.promoRecycler.adapter = promoAdapter

        // Tied to the view's lifecycle, so the load is cancelled if the view is destroyed first;
        // it runs on each view creation.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.progressBar.visibility = View.VISIBLE
            val promoCodesResponse = try {
                promoRepository.getPromoCodes()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Spinner is hidden before the message; promoCodes keeps whatever value it had.
                binding.progressBar.visibility = View.GONE
                (requireActivity() as? BaseActivity)?.showMessageRes(R.string.dialog_error_loading_data)
                return@launch
            }
            binding.progressBar.visibility = View.GONE
            // Replaces the whole list, including codes appended by the add-screen listener, and
            // triggers the observer.
            viewModel.promoCodes.value = promoCodesResponse
        }

        // Swaps in the new list and redraws all rows; no diffing is done.
        viewModel.promoCodes.observe(viewLifecycleOwner) {
            promoAdapter.promoCodes = it
            promoAdapter.notifyDataSetChanged()
        }
    }

    companion object {
    }
}
