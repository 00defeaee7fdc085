/*
 * A full error overlay: showError fills the title, description and image from resource ids, wires
 * the retry button and makes everything visible. Tapping retry hides the inner items and then runs
 * the caller's action. The overlay itself, with its white background, stays visible until its
 * visibility is changed from outside this code.
 */
package ru.mivevik.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import ru.mivevik.ui.components.databinding.ErrorViewBinding
import app.ui.components2.ErrorViewState
import uz.uzum.app.R

class ErrorView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

  val binding = ErrorViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  /**
   * Each call replaces the previous retry listener, so only the latest action runs.
   */
  fun showError(error: ErrorViewState, repeatRequestAction: () -> Unit) {
    setErrorTitle(error.titleRes)
    setErrorDescription(error.descriptionRes)
    setErrorImage(error.iconRes)

    setOnRepeatActionListener {
      onRepeatClicked(repeatRequestAction)
    }

    setErrorItemsVisibility(isVisible = true)
    isVisible = true
  }

  /**
   * Internal rather than private, so module code can trigger the retry path without a click.
   */
  internal fun onRepeatClicked(repeatRequestAction: () -> Unit) {
    setErrorItemsVisibility(isVisible = false)
    repeatRequestAction.invoke()
  }

  private fun setErrorTitle(title: Int) {
    binding.errorTitleTextView.text = context.getString(title)
  }

  private fun setErrorDescription(description: Int) {
    binding.errorDescriptionTextView.text = context.getString(description)
  }

  private fun setErrorImage(icon: Int) {
    binding.errorImageView.setImageDrawable(ContextCompat.getDrawable(context, icon))
  }

  private fun setOnRepeatActionListener(onRepeatClickListener: OnClickListener) {
    binding.repeatActionButton.setOnClickListener(onRepeatClickListener)
  }

  private fun setErrorItemsVisibility(isVisible: Boolean) {
    binding.apply {
      errorTitleTextView.isVisible = isVisible
      errorDescriptionTextView.isVisible = isVisible
      errorImageView.isVisible = isVisible
      repeatActionButton.isVisible = isVisible
    }
  }

  init {
    // Being clickable makes the overlay consume touches, so views beneath it are not tapped while
    // it shows.
    isClickable = true
    isFocusable = true

    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    setPadding(context.resources.getDimensionPixelSize(R.dimen.error_view_content_padding))
  }

}
