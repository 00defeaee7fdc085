/*
 * Binds SwitchRowViewBinding to the row once, at construction, so adapters reach the row's views
 * through binding.
 */
package settings.notifications2

import androidx.recyclerview.widget.RecyclerView
import app.settings.SwitchRowView
import ru.mivevik.feature.settings.notifications.databinding.SwitchRowViewBinding

class SwitchRowViewHolder(row: SwitchRowView) : RecyclerView.ViewHolder(row) {
  val binding = SwitchRowViewBinding.bind(row)
}
