package app.chat.details

import androidx.fragment.app.Fragment
import app.navigation4.Converter
import bundle.bundleOf

class DescriptionFragmentFactory(
    private val productId: Int,
    private val content: String,
    private val title: String
) : Converter<androidx.fragment.app.y_2, Fragment> {
    override fun convert(intent: androidx.fragment.app.y_2): Fragment = ProductDescriptionFragment().apply {
        arguments = bundleOf(
            "productId" to productId,
            "content" to content,
            "title" to title
        )
    }
}
