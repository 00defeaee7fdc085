/*
 * Builds a ProductDescriptionFragment whose arguments hold the product id, HTML content and title
 * under the keys that fragment reads; the given FragmentFactory is not used.
 */
package app.chat.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import bundle.bundleOf

class DescriptionFragmentFactory(
    private val productId: Int,
    private val content: String,
    private val title: String
) : Converter<FragmentFactory, Fragment> {
    override fun convert(intent: FragmentFactory): Fragment = ProductDescriptionFragment().apply {
        arguments = bundleOf(
            "productId" to productId,
            "content" to content,
            "title" to title
        )
    }
}
