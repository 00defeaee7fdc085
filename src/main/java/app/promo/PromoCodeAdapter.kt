/*
 * Shows PromoCode entries in a RecyclerView, one promo_item row per code, with the code,
 * description, status and an expiry line. The rows come from the promoCodes property, which the
 * caller replaces. Assigning that property does not notify the RecyclerView, so a refresh has to
 * be triggered separately. A tap on a row's more button passes that button and its PromoCode to
 * itemClickListener.
 */
package app.promo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltetix.android.data_classes.PromoCode
import datetime.DateLabelFormatter
import uz.uzum.app.R

class PromoCodeAdapter(
    val parseDateUseCase: DateLabelFormatter,
    val itemClickListener: ((View, PromoCode) -> Unit),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up the row's views once, so binding does not repeat findViewById.
     */
    class PromoCodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val promoCodeView: TextView = view.findViewById(R.id.promo)
        val statusView: TextView = view.findViewById(R.id.status_textview)
        val descriptionView: TextView = view.findViewById(R.id.promo_text)
        val dateView: TextView = view.findViewById(R.id.promo_date)
        val moreButton: ImageButton = view.findViewById(R.id.promo_more)
    }

    var promoCodes: List<PromoCode> = listOf()

    override fun getItemCount(): Int = promoCodes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a PromoCodeViewHolder.
        holder as PromoCodeViewHolder
        val item = promoCodes[position]
        holder.promoCodeView.text = item.promoCode
        holder.descriptionView.text = item.text
        // The expiry time is formatted by DateLabelFormatter and inserted into the
        // works_until_date string resource.
        holder.dateView.text =
            holder.itemView.resources.getString(R.string.works_until_date,
                DateLabelFormatter.formatDateTime(item.expirationTime))

        holder.statusView.text = item.status
        // The listener is replaced on every bind, so a recycled row reports the PromoCode it
        // currently shows.
        holder.moreButton.setOnClickListener {
            itemClickListener(
                holder.moreButton,
                item
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return PromoCodeViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.promo_item, parent, false))
    }
}
