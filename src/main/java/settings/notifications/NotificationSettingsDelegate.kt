/*
 * Shows notification settings as text rows in a RecyclerView. onCreateHolder captures the list's
 * adapter, uses the text view found in the inflated row as the holder's view and attaches a click
 * listener; onBind then sets the row's title. settings() reads the captured adapter, so calling it
 * before any holder has been created throws because the lateinit field is still unset.
 */
package settings.notifications

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cb.HolderItemDelegate
import cb.c_2
import app.cards.ItemClickDispatcher
import app.notifications.settings.NotificationSetting
import notification.settings.SettingClickHandler
import uz.uzum.app.R

class NotificationSettingsDelegate(
    onClick: SettingClickHandler
) : HolderItemDelegate<NotificationSetting>() {

    val onClick: (NotificationSetting) -> Unit = onClick

    /** The adapter that shows these rows (the list's adapter when a row is made) */
    private lateinit var adapter: c_2

    /** The shown list's items; a click reads its row's setting here */
    fun settings(): List<Any?> = adapter.items

    override fun onBind(holder: RecyclerView.ViewHolder, item: NotificationSetting) {
        (holder as ViewHolder).label.text = item.title
    }

    override fun onCreateHolder(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        // The cast throws ClassCastException if the RecyclerView's adapter is not a c_2. Each new
        // holder overwrites the stored adapter.
        adapter = parent.adapter as c_2
        val optionTextView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_settings_row, parent, false)
                .findViewById<TextView>(R.id.notification_option_text_view)
        // The holder's itemView is the text view itself, so the listener and the tag are set on
        // the text view.
        return ViewHolder(optionTextView).apply {
            itemView.setOnClickListener(
                ItemClickDispatcher(
                    this@NotificationSettingsDelegate,
                    10,
                    this
                )
            )

            itemView.tag = "NotificationSettingsDelegate"
        }
    }

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
