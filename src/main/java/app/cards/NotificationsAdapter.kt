/*
 * Feeds server notifications into a RecyclerView list, appending each batch and redrawing the
 * whole list. It also stores the id of the latest event notification in shared preferences. Each
 * row shows the date and hides the title or content when that is null. Event notifications that
 * carry a url get a megaphone icon and an arrow.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltetix.android.ui.notifications.NotificationsActivity
import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload
import uz.uzum.app.R

class NotificationsAdapter(
    private val activity: NotificationsActivity
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    private val context: Context = activity
    /**
     * Only grows: addNotifications appends, and nothing here removes entries.
     */
    internal val items = arrayListOf<NotificationsResponsePayload>()


    /**
     * A null list changes nothing. Within a batch each event overwrites last_seen_id, so the last
     * event in list order is the one that stays stored. An event with a null id throws at the !!
     * before it is added.
     */
    fun addNotifications(data: List<NotificationsResponsePayload>?) {
        if (data != null) {
            data.forEach {notification->
                if(notification.isEvent != null)
                    if(notification.isEvent == true)
                        context.getSharedPreferences("last_seen_id", Context.MODE_PRIVATE).edit().putInt("last_seen_id", notification.id!!).apply()

                items.add(notification)
            }
            // One full refresh per batch rather than one per item.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = items[position]
        // Leaves room for three icon widths. On a 1080 px screen with a 96 px icon, the row gets
        // 1080 - 288 = 792 px.
        val screenWidth = context.resources.displayMetrics.widthPixels - 3 * holder.iconView.layoutParams.width
        holder.itemLayout.layoutParams.width = screenWidth

        holder.dateView.text = notification.date

        notification.title?.let {
            holder.titleView.text = it
            holder.titleView.visibility = View.VISIBLE
        } ?: run { holder.titleView.visibility = View.GONE }

        notification.content?.let {
            holder.descriptionView.text = it
            holder.descriptionView.visibility = View.VISIBLE
        } ?: run { holder.descriptionView.visibility = View.GONE }

        // Both branches set the icon and the arrow, because recycled holders keep the previous
        // row's state.
        if (notification.url != null && notification.isEvent == true) {
            holder.iconView.setImageResource(R.drawable.ic_notifications_megaphone)
            holder.arrowView.visibility = View.VISIBLE
        } else {
            holder.arrowView.visibility = View.GONE
            holder.iconView.setImageResource(R.drawable.ic_round_playlist_add_check_24_px)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.notifications_item_layout, parent, false)
        return NotificationViewHolder(view)
    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.notifications_item_layout_image)
        val arrowView: ImageView  = itemView.findViewById(R.id.notifications_item_layout_arrow)
        val titleView: TextView = itemView.findViewById(R.id.notifications_item_layout_title)
        val descriptionView: TextView = itemView.findViewById(R.id.notifications_item_layout_description)
        val dateView: TextView = itemView.findViewById(R.id.notifications_item_layout_date)
        val itemLayout: LinearLayout = itemView.findViewById(R.id.linear)
    }
}
