/*
 * Bare holder whose item view is a ShimmerFrameLayout; it adds no behavior.
 */
package mainpage.recycler

import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerViewHolder(itemView: ShimmerFrameLayout) : RecyclerView.ViewHolder(itemView)
