/*
 * A three-dot page indicator for a ViewPager. updateSelectedDot maps a page index onto the first,
 * middle or last dot, fires triggerPageScrollEvent and redraws all three dots so one shows as
 * selected. currentPage remembers the last page, so repeated calls for that page do nothing.
 */
package ru.mivevik.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import ru.mivevik.ui.components.databinding.DotIndicatorLayoutBinding
import app.ui.components2.IndicatorPageListener
import uz.uzum.app.R

class IndicatorDotView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

  val binding = DotIndicatorLayoutBinding.inflate(LayoutInflater.from(context), this, true)

  val dotIndices: List<Int> = listOf(1, 2, 3)

  /**
   * Must be assigned before the first page change reaches updateSelectedDot, or that call throws.
   */
  lateinit var triggerPageScrollEvent: (() -> Unit)

  var viewPager: ViewPager? = null

  val pageChangeListener = IndicatorPageListener(this)

  /**
   * Starts at 1, so an early updateSelectedDot(1) returns without redrawing.
   */
  var currentPage: Int = 1

  private fun getItemListSize(): Int? = viewPager?.adapter?.count

  companion object {

    fun IndicatorDotView.itemCountOf() = getItemListSize()

    fun IndicatorDotView.updateSelectedDot(page: Int) {
      if (page != currentPage) {
        currentPage = page
        val size = getItemListSize()

        // Maps the page onto one of the three dots: first, middle or last
        val pageVisibleOnly: Int = if (size == null) {
          1
        } else if ((page > 1) && (size > 4)) {
          when {
            page < size - 2 -> 2
            else -> 3
          }
        } else if (page == 0) 1 else page

        triggerPageScrollEvent.invoke()

        dotIndices.forEach { index ->
          val drawable = when (index) {
            pageVisibleOnly -> R.drawable.selected_dot
            else -> R.drawable.default_dot
          }

          val imageView: ImageView = when (index) {
            1 -> binding.firstDot
            2 -> binding.secondDot
            3 -> binding.thirdDot
            else -> binding.firstDot
          }

          imageView.apply {
            setImageDrawable(ContextCompat.getDrawable(this@updateSelectedDot.context, drawable))
          }
        }
      }
    }
  }

}
