/*
 * A constraint layout that inflates a two-line row of title and subtitle text into itself, and
 * callers fill both lines through setTitles.
 */
package ru.mivevik.feature.filter.filters.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.mivevik.feature.filter.filters.impl.databinding.ComponentRowOptionTextBinding

class RowOptionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = ComponentRowOptionTextBinding
        .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    /**
     * The title may be null, which leaves the title line empty, but a subtitle string is always
     * required.
     */
    fun setTitles(title: String?, subtitle: String) = with(binding) {
        this.title.text = title
        this.subtitle.text = subtitle
    }
}
