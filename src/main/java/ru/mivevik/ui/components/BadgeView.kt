/*
 * Shows colored text badges in a LinearLayout, one inflated badge layout per item, with a spacing
 * divider between neighbours. Assigning badges removes every child and rebuilds them, optionally
 * in reverse order. Orientation and reverse come from XML attributes, and missing or bad color
 * strings keep white text on a base red background.
 */
package ru.mivevik.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import logging.Logger
import ru.mivevik.ui.components.databinding.LayoutBadgeViewBinding
import uz.uzum.app.R

class BadgeView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : LinearLayout(context, set, 0) {
  /**
   * Read from XML only when android:orientation is also set; otherwise it stays false. Its setter
   * reassigns badges so the items are redrawn in the new order.
   */
  private var reverse: Boolean = false
    set(value) {
      field = value
      badges = badges
    }

  /**
   * Null is treated as empty: all children are removed and none are added.
   */
  var badges: List<Badge>? = emptyList()
    set(value) {
      field = value
      val items = (if (reverse) {
        value?.reversed()
      } else {
        value
      }) ?: emptyList()

      removeAllViews()

      items.forEach { item ->
        LayoutBadgeViewBinding
          .inflate(LayoutInflater.from(context), this, true)
          .root.apply {
            text = item.text
            contentDescription = item.contentDescription

            setTextColor(ContextCompat.getColor(context, R.color.white).parseColor(item.textColor))
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.base_red).parseColor(item.backgroundColor))
          }
      }
    }

  init {
    set?.let {
      context.obtainStyledAttributes(it, R.styleable.BadgeView, 0, 0).run {
        if (hasValue(R.styleable.BadgeView_android_orientation)) {
          orientation = getInt(R.styleable.BadgeView_android_orientation, 0)
          reverse = getBoolean(R.styleable.BadgeView_reverse, false)
        }
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.badgeview_spacing)
        showDividers = SHOW_DIVIDER_MIDDLE
        recycle()
      }
    }
    if (isInEditMode) {
      badges = listOf(Badge("", "123 456", "#fff", "#0f0"))
    }
  }

  // Falls back to the receiver color when the string is missing or can't be parsed
  private fun Int.parseColor(str: String?): Int {
    if (str == null) return this
    return try {
      // A missing leading # is added, so "ff0000" is parsed as "#ff0000"; a failure is logged
      // before falling back.
      Color.parseColor(str.takeIf { it.startsWith("#") } ?: "#$str")
    } catch (t: Exception) {
      Logger.e(Exception("Failed to parse $str string as color", t))
      this
    }
  }

  class Badge(val contentDescription: String?, val text: String, val textColor: String?, val backgroundColor: String?)
}
