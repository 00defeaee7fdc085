/*
 * Shows each NotificationSettingOption as a SwitchRowView with its name and switch state. Rows
 * come from the settings list, and stable ids come from each option's id. Click listeners on the
 * row and its switch are attached once when a holder is created. Binding only copies the title and
 * checked state.
 */
package settings.notifications2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards.ClickDispatcher
import app.notification.settings2.SelectionChangeHandler
import app.notifications.settings.NotificationSettingOption
import app.settings.SwitchRowView

class NotificationSettingsAdapter(internal val onToggle: SelectionChangeHandler) : RecyclerView.Adapter<SwitchRowViewHolder>() {
  /**
   * Assigning a new list does not notify the adapter, so the caller has to trigger a notify call
   * for the rows to update.
   */
  var settings: List<NotificationSettingOption> = emptyList()

  init {
    setHasStableIds(true)
  }

  override fun getItemCount(): Int = settings.size

  /**
   * Each option id is widened to Long. Ids must be unique within the list for stable ids to stay
   * consistent.
   */
  override fun getItemId(position: Int): Long = settings[position].id.toLong()

  override fun onBindViewHolder(holder: SwitchRowViewHolder, position: Int) {
    val notificationSetting = settings[position]
    holder.binding.filterTitle.text = notificationSetting.name
    // The checked state is set on every bind, so a recycled row never keeps the previous item's
    // switch state.
    holder.binding.filterSwitch.isChecked = notificationSetting.isEnabled
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchRowViewHolder {
    val context = parent.context
    val row = SwitchRowView(context)
    row.layoutParams = RecyclerView.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val holder = SwitchRowViewHolder(row)
    // The click listeners are attached once per holder here, not again on every bind. The switch
    // takes its own taps, so they go the row's way.
    holder.binding.rootView.setOnClickListener(ClickDispatcher(this, 7, holder))
    holder.binding.filterSwitch.setOnClickListener(ClickDispatcher(this, 7, holder))
    return holder
  }
}
