package app.ui.recycler

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView

/**
 * Returns current context object.
 */
public val RecyclerView.ViewHolder.context: Context
  get() = itemView.context

/**
 * Returns current context resources object.
 */
public val RecyclerView.ViewHolder.resources: Resources
  get() = itemView.context.resources
