/*
 * A platform Toolbar that shows its title in its own inflated layout and exposes a back button
 * listener. Both title setters write to that layout's text view rather than to the Toolbar's
 * built-in title.
 */
package ru.mivevik.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import ru.mivevik.ui.components.databinding.CenteredTitleToolbarBinding
import uz.uzum.app.R

class CenteredTitleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs, 0) {

  val binding = CenteredTitleToolbarBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  fun setOnBackButtonClickListener(onBackButtonClickListener: OnClickListener) =
    binding.backButton.setOnClickListener(onBackButtonClickListener)

  /**
   * Overrides the resource-id variant, so setTitle(R.string.x) lands in the custom text view.
   */
  override fun setTitle(id: Int) {
    binding.toolbarTitleTextView.text = context.getString(id)
  }

  /**
   * An overload for String only; an argument typed as CharSequence still resolves to Toolbar's own
   * setTitle.
   */
  fun setTitle(title: String) {
    binding.toolbarTitleTextView.text = title
  }

  init {
    // One size is applied as padding on all four sides.
    setPadding(context.resources.getDimensionPixelSize(R.dimen.toolbar_padding_size))
    setBackground(ContextCompat.getDrawable(context, R.color.contentBackgroundPrimaryColor))
    setElevation(context.resources.getDimension(R.dimen.toolbar_elevation))
  }

}
