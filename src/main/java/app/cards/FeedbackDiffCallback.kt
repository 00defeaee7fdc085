package app.cards

import androidx.recyclerview.widget.DiffUtil
import ru.mivevik.domain.product.Feedback

class FeedbackDiffCallback : DiffUtil.ItemCallback<Feedback>() {
    override fun areItemsTheSame(oldItem: Feedback, newItem: Feedback): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Judged by all fields, so a feedback whose fields change under the same id is rebound.
     */
    override fun areContentsTheSame(oldItem: Feedback, newItem: Feedback): Boolean {
        return oldItem == newItem
    }
}
