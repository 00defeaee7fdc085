/*
 * RecyclerView holder that only wraps a category row view and adds nothing of its own.
 */
package app.category.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseCategoryViewHolder(categoryView: View) : RecyclerView.ViewHolder(categoryView)
