/*
 * Shows a product text page: the header shows the title argument, the content argument is rendered
 * as HTML in a web view, and the close button goes back. On resume, it reports a page-view
 * analytics event whose page type is chosen by matching the title against three localized strings;
 * any other title reports nothing. The arguments come from DescriptionFragmentFactory.
 */
package app.chat.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.databinding.FragmentDescriptionBinding
import logging.Logger
import uz.uzum.app.R

class ProductDescriptionFragment : BaseFragment() {
    companion object

    /**
     * Stays -1 only when there are no arguments at all; getInt on a bundle without the key returns
     * 0.
     */
    private var productId = -1
    private var title = ""
    /**
     * INFLATE creates the binding inside onCreateView, which returns its root.
     */
    private val binding: FragmentDescriptionBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        productId = arguments?.getInt("productId") ?: -1

        // Any setup error is only logged, so the page can be left partly filled, for example with
        // a header but no content.
        try {
            title = arguments?.getString("title") ?: ""
            binding.header.text = title
            loadContent()
            binding.closeButton.setOnClickListener { userBack() }
        } catch (e: Exception) {
            Logger.error(e, "Failed to setup content of the product-description")
        }
    }

    override fun onResume() {
        super.onResume()
        applyWhiteStatusBar()
        // analytics
        (when (title) {
            getString(R.string.product_description) -> PageType.PRODUCT_DESCRIPTION
            getString(R.string.sizes) -> PageType.PRODUCT_SIZE_DETAILS
            getString(R.string.composition) -> PageType.PRODUCT_COMPOSITION_DETAILS
            else -> null
        })?.let { pageType ->
            KEAnalytics.reportEvents(
                arrayListOf(
                    KEAnalytics.createEvent(
                        EventTypes.PAGE_VIEW,
                        KEAnalytics.createPageViewEventProperties(pageType, productId.toLong(), getScreenSizeString())
                    )
                )
            )
        }
    }

    private fun loadContent() {
        val content = arguments?.getString("content") ?: ""
        binding.webView.apply {
            settings.run {
                javaScriptEnabled = true
                // Pinch zoom is enabled, while the on-screen zoom buttons are hidden.
                setBuiltInZoomControls(true)
                displayZoomControls = false
            }
            // With a null base URL, the content goes inside a document whose style limits images
            // to the page width while keeping their aspect ratio.
            loadDataWithBaseURL(
                null, "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>" +
                        "<body>" + content + "</body></html>", "text/html; charset=utf-8", "UTF-8", null
            )
        }
    }
}
