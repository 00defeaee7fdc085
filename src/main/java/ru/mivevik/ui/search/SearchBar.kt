/*
 * Sets up an app bar with a back button, a filter button and a search field by inflating the
 * search bar layout into itself. init applies a state list animator from a resource and a white
 * background. After that, the bar's behaviour comes only from the setter methods, each of which
 * passes a listener or a value to one child view.
 */
package ru.mivevik.ui.search

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.caltetix.android.databinding.SearchBarBinding
import uz.uzum.app.R

class SearchBar(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout(context, attrs, 0) {

    internal val binding: SearchBarBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SearchBarBinding.inflate(inflater, this,)

        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.search_bar_elevation_off)

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    fun setOnBackButtonClickListener(backButtonClickListener: OnClickListener) {
        binding.backButton.setOnClickListener(backButtonClickListener)
    }

    fun setOnFilterClickListener(filterClickListener: OnClickListener) {
        binding.filterButton.setOnClickListener(filterClickListener)
    }

    /**
     * A click on the field hands its current text to the callback, so the field works like a
     * button.
     */
    fun setOnSearchFieldClicked(onSearchFieldClicked: (String) -> Unit) {
        binding.searchField.setOnClickListener {
            onSearchFieldClicked(binding.searchField.text.toString())
        }
    }

    fun setFiltersButtonVisibility(enabled: Boolean) {
        // isVisible set to false makes the button GONE, so it takes up no space in the bar.
        binding.filterButton.isVisible = enabled
    }

    fun setSearchQuery(searchQuery: String) {
        // Replaces the field's text without calling the click callback.
        binding.searchField.setText(searchQuery)
    }
}
