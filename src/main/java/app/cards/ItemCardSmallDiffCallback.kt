package app.cards

import androidx.recyclerview.widget.t_2
import ru.mivevik.api.model.ItemCardSmall

class ItemCardSmallDiffCallback : t_2.e_2<ItemCardSmall>() {
    override fun a(oldItem: ItemCardSmall, newItem: ItemCardSmall): Boolean {
        // Only the title decides this result; other fields are ignored.
        return oldItem.title == newItem.title
    }

    override fun b(oldItem: ItemCardSmall, newItem: ItemCardSmall): Boolean {
        return oldItem.productId == newItem.productId
    }
}
