package app.cards

import androidx.recyclerview.widget.t_2
import ru.mivevik.api.model.ItemCardSmall

class ItemCardSmallDiffCallback : t_2.e_2<ItemCardSmall>() {
    override fun a(oldItem: ItemCardSmall, newItem: ItemCardSmall): Boolean {
        // The whole item decides this result; no field is ignored.
        return oldItem == newItem
    }

    override fun b(oldItem: ItemCardSmall, newItem: ItemCardSmall): Boolean {
        return oldItem.productId == newItem.productId
    }
}
