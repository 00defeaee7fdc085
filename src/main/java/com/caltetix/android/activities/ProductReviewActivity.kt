/*
 * Shows a product's reviews in a vertical list and reports a product-reviews page view on each
 * resume. onCreate wires the close button and builds the adapter from the injected date formatter
 * and two review actions. It sets up the RecyclerView with a 4 dp divider, then starts two
 * lifecycle-scoped coroutines, each given this activity. The fields are internal so other classes
 * in the module can reach them through that activity. The view model's parameters block and
 * onResume both write productId from the intent's "id" extra.
 */
package com.caltetix.android.activities

import app.cards.ProductReviewAdapter
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import datetime.DateLabelFormatter
import decorations.DividerDecoration
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.chat.details.HideReviewAction
import app.chat.details.MarkUnacceptableAction
import app.chat.details.ObserveLoadStateCoroutine
import app.chat.details.ObserveProductsCoroutine
import ru.mivevik.domain.product.Feedback
import app.util2.CoreUtils.dpToPx
import uz.uzum.app.R
import app.viewmodels.PagedListViewModel
import androidx.paging.PagingData
import kotlin.properties.Delegates

class ProductReviewActivity : BaseActivity() {
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it.
     */
    internal var recycler: RecyclerView by Delegates.notNull()
    internal var feedbackList: PagingData<Feedback>? = null
    internal var reviewAdapter: ProductReviewAdapter by Delegates.notNull()
    internal lateinit var progressBar: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_review)
        recycler = findViewById(R.id.review_recycler)
        progressBar = findViewById(R.id.progressBar1)
        findViewById<ImageButton>(R.id.reviews_close_button)
            .setOnClickListener {
                finish()
            }
        // Reading dependency here triggers the lazy Koin lookup of the DateLabelFormatter.
        reviewAdapter = ProductReviewAdapter(this, dependency, MarkUnacceptableAction(this), HideReviewAction(this))
        val divider = ContextCompat.getDrawable(applicationContext, R.drawable.divider)
        val decoration =
            DividerDecoration(divider, dpToPx(this, 4))
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(decoration)
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recycler.setHasFixedSize(true)
        recycler.adapter = reviewAdapter
        // Both coroutines are cancelled with lifecycleScope when the activity is destroyed, so
        // they never outlive it.
        lifecycleScope.launch(
            block = ObserveProductsCoroutine(
                this
            )
        )
        lifecycleScope.launch(
            block = ObserveLoadStateCoroutine(
                this
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Resolving the view model reads the product id from the intent
        viewModel
        // A retained view model skips its parameters block, so productId is read from the intent
        // here as well before it is reported.
        productId = intent.getIntExtra("id", 0)
        // A missing "id" extra is reported as product 0, for example productId 0 becomes 0L.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    KEAnalytics.createPageViewEventProperties(
                        PageType.PRODUCT_REVIEWS,
                        productId.toLong(),
                        cachedScreenSize
                    )
                ),
            )
        )
    }

    /**
     * This stays 0 until it is read from the intent, and also stays 0 when the intent has no
     * "id".
     */
    private var productId = 0

    /**
     * The parameters block runs only when Koin creates a new view model, and it sets productId as
     * a side effect before passing it.
     */
    internal val viewModel: PagedListViewModel by viewModel(
        parameters = {
            productId = intent.getIntExtra("id", 0)
            parametersOf(productId)
        }
    )
    /**
     * inject is lazy, so the formatter is resolved on first use rather than at construction.
     */
    private val dependency by inject<DateLabelFormatter>()
}
