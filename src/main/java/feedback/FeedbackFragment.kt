/*
 * Shows the user's own feedback in a RecyclerView, or an empty-state screen when
 * UserDataSource.fetchFeedback returns an empty list. The view comes from a view-binding delegate,
 * and scopeId, kept in the fragment arguments, is the parameter Koin uses to build the two helpers
 * handed to FeedbackAdapter. onResume reports a page-view event. onViewCreated sends a tracking
 * event, wires the action bar and starts a coroutine tied to the view lifecycle that loads and
 * shows the list. scopeId and showActionBar must be set before the view is created, because the
 * injections resolve lazily and the flag is read only once.
 */
package feedback

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import app.base.BaseStatusBarFragment
import app.emptystate.EmptyScreen
import app.emptystate.EmptyState
import app.feedback.review.FeedbackAdapter
import app.navigation2.NavigatorProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import uz.uzum.app.R
import uz.uzum.feature.feedback.databinding.FragmentFeedbackBinding
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.auth.bridge.DeepLinkOpener
import app.auth.bridge.ProductFilterNavigator
import app.auth.bridge.ProductPhotoNavigator
import datetime.DateLabelFormatter
import userdata.UserDataSource
import events.sendWithSetup

class FeedbackFragment : BaseStatusBarFragment() {
    private val repository by inject<UserDataSource>()
    private val viewModel by inject<FeedbackViewModel>()

    private val binding by viewBinding<FragmentFeedbackBinding>(CreateMethod.INFLATE)

    // Stored in the fragment arguments, or read from the activity intent extras
    internal var scopeId: String by object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            // The key joins the class name and the property name, so for scopeId it is
            // "feedback.FeedbackFragmentscopeId". The setter writes under the same key that the
            // getter reads.
            val key = FeedbackFragment::class.java.name + property.name
            // A missing value makes error(key) throw an IllegalStateException whose message is the
            // key. Hosts other than a Fragment or an AppCompatActivity throw NotImplementedError.
            val value = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key)
                else -> throw NotImplementedError(
                    "No implementation for type [${FeedbackFragment::class.java.canonicalName}]."
                )
            } ?: error(key)
            // A non-String value stored under the key fails here with a ClassCastException.
            return value as String
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            val key = FeedbackFragment::class.java.name + property.name
            if (thisRef !is Fragment) {
                throw NotImplementedError(
                    "No setter for type [${FeedbackFragment::class.java.canonicalName}]."
                )
            }
            // Reuses the existing arguments so that other entries are kept. A new Bundle is
            // created and attached only when the fragment has none.
            val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            // The value is declared as String, so it is matched by the String branch and stored
            // with putString.
            when (val v: Any = value) {
                is String -> args.putString(key, v)
                is Int -> args.putInt(key, v)
                is Short -> args.putShort(key, v)
                is Long -> args.putLong(key, v)
                is Byte -> args.putByte(key, v)
                is ByteArray -> args.putByteArray(key, v)
                is Char -> args.putChar(key, v)
                is CharArray -> args.putCharArray(key, v)
                is CharSequence -> args.putCharSequence(key, v)
                is Float -> args.putFloat(key, v)
                is Bundle -> args.putBundle(key, v)
                is Binder -> args.putBinder(key, v)
                is Parcelable -> args.putParcelable(key, v)
                is Serializable -> args.putSerializable(key, v)
                else -> throw IllegalStateException(
                    "Type [$v] of property: [${property.name}] is not supported."
                )
            }
        }
    }
    private val navigator by inject<DeepLinkOpener>()
    private val tracker by inject<DateLabelFormatter>()
    /**
     * Koin's inject is lazy, so parametersOf(scopeId) is evaluated on first use, inside onSuccess.
     * If the argument is missing by then, the getter throws.
     */
    private val ordersUseCase by inject<ProductFilterNavigator> { parametersOf(scopeId) }
    private val reviewUseCase by inject<ProductPhotoNavigator> { parametersOf(scopeId) }

    /**
     * Read only in onViewCreated. True makes the action bar visible; false leaves whatever
     * visibility the layout gives it.
     */
    internal var showActionBar = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports another MY_REVIEWS page view.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    eventType = EventTypes.PAGE_VIEW,
                    eventProperties = KEAnalytics.createPageViewEventProperties(
                        pageType = PageType.MY_REVIEWS,
                        screenSize = requireContext().analyticsScreenResolution,
                    ),
                ),
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.sendWithSetup {
            eventPage = "order-reviews"
            eventCategory = "page_interactions"
            eventAction = "page_viewed"
            eventLabel = "order reviews page viewed"
        }

        configureStatusBar()
        binding.actionBar.setText(getString(R.string.my_feedback))
        // The host activity must implement NavigatorProvider, or the cast throws
        // ClassCastException when back is pressed.
        binding.actionBar.setOnBackClick { (requireActivity() as NavigatorProvider).router.exit() }

        if (showActionBar) binding.actionBar.visibility = View.VISIBLE
        // Cancelled when the view is destroyed. lifecycleScope runs on the main thread, so the
        // views are updated directly.
        viewLifecycleOwner.lifecycleScope.launch {
            // This first fetch only decides whether to show the empty screen. Any exception other
            // than cancellation counts as non-empty, so the second fetch reports the error.
            // Cancellation is rethrown so the coroutine stops.
            if (try { repository.fetchFeedback().isEmpty() } catch (e: CancellationException) { throw e } catch (e: Exception) { false }) {
                binding.progressBar.visibility = View.GONE
                binding.emptyReviewsContent.setContent {
                    EmptyScreen(emptyScreen = EmptyState.LEFT_FEEDBACK) {
                        navigator.open(requireContext(), null)
                    }
                }
            }
            // Runs whether or not the empty screen was shown, so an empty list also reaches
            // onSuccess and gets an adapter with no rows.
            val result = try {
                binding.progressBar.visibility = View.VISIBLE
                Result.success(repository.fetchFeedback())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            result
                .onSuccess { data ->
                    binding.progressBar.visibility = View.GONE
                    binding.feedbackRecycler.adapter =
                        FeedbackAdapter(data, requireActivity(), tracker, reviewUseCase, ordersUseCase)
                }
                .onFailure {
                    binding.progressBar.visibility = View.GONE
                    val context = requireContext()
                    val message = getString(R.string.something_went_wrong)
                    // The context and the message are read before posting, and runOnUiThread runs
                    // the toast at once when it is already on the UI thread.
                    requireActivity().runOnUiThread {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                }
        }
    }

    companion object
}
