/*
 * RecyclerView holder that exposes the wrapped category row view as a public property.
 */
package app.category.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(val categoryView: View) : RecyclerView.ViewHolder(categoryView)
