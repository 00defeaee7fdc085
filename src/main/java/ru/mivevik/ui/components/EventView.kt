/*
 * An error panel with a delayed retry. setError fills the text and image from resource ids and
 * shows the items. The retry button swaps them for a progress bar and runs the caller's action 500
 * ms later. Unlike ErrorView, it sets no background or clickability. The progress bar stays shown
 * after the action runs, until setError is called again or it is hidden through binding.
 */
package ru.mivevik.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import ru.mivevik.ui.components.databinding.EventViewBinding
import app.ui.components2.ErrorViewState
import uz.uzum.app.R

class EventView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

  val binding = EventViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  fun setError(viewState: ErrorViewState, repeatRequestAction: () -> Unit) {
    setErrorTitle(viewState.titleRes)
    setErrorDescription(viewState.descriptionRes)
    setErrorImage(viewState.iconRes)

    // Shows the progress bar and repeats the request after a short delay
    setOnRepeatActionListener {
      repeatAfterDelay(500L, repeatRequestAction)
    }

    // Hides any progress bar left over from a previous retry before the error items are shown.
    binding.loadingProgressBar.isVisible = false
    setErrorItemsVisibility(isVisible = true)
    isVisible = true
  }

  private fun repeatAfterDelay(delayMillis: Long, repeatRequestAction: () -> Unit) {
    setErrorItemsVisibility(isVisible = false)
    binding.loadingProgressBar.isVisible = true
    // The action runs from the view's message queue after delayMillis. Because the button is
    // hidden first, it can't be tapped again during the wait.
    postDelayed({ runRepeatAction(repeatRequestAction) }, delayMillis)
  }

  private fun runRepeatAction(action: () -> Unit) {
    action.invoke()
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
    setPadding(context.resources.getDimensionPixelSize(R.dimen.error_view_content_padding))
  }

}
