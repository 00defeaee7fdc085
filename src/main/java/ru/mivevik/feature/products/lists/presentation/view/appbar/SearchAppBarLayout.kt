/*
 * An AppBarLayout that inflates its search layout into itself when it is built and paints itself
 * white. Its setContent passes Compose content on to the binding's searchInfoView.
 */
package ru.mivevik.feature.products.lists.presentation.view.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout

import ru.mivevik.feature.products.lists.databinding.SearchAppBarLayoutBinding

import uz.uzum.app.R

class SearchAppBarLayout(context: Context, attrs: AttributeSet?) :
    AppBarLayout(context, attrs, 0) {

    /**
     * The two-argument inflate attaches the layout's views straight to this app bar, and it runs
     * before init.
     */
    private val binding: SearchAppBarLayoutBinding =
        SearchAppBarLayoutBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    init {
        // A color resource loaded as a drawable, which gives a plain white fill.
        background = ContextCompat.getDrawable(context, R.color.white)
    }

    fun setContent(content: @Composable () -> Unit) {
        binding.searchInfoView.setContent(content)
    }
}
