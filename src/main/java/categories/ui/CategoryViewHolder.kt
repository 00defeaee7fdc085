/*
 * Holds the inflated promo item binding so bind code can reach its views.
 */
package categories.ui

import androidx.recyclerview.widget.RecyclerView
import uz.uzum.feature.mainpage.categories.impl.databinding.ListItemPromoImageBinding

class CategoryViewHolder(val binding: ListItemPromoImageBinding) :
    RecyclerView.ViewHolder(binding.root)
