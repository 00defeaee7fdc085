/*
 * Lists cart items whose available amount changed, showing each item's title, a line built from
 * amountAvailable, and a line with the amount originally in the cart. The items list is held by
 * reference and read by position on each bind.
 */
package app.cart.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.CartData
import app.ui.recycler.resources
import uz.uzum.app.R

class CartErrorAdapter(val items : ArrayList<CartData>)
    : RecyclerView.Adapter<CartErrorAdapter.CartErrorViewHolder>() {

    /**
     * Looks up the three text views once per holder so each bind only sets text.
     */
    class CartErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = itemView.findViewById(R.id.title)
        val changedValueText: TextView = itemView.findViewById(R.id.changed_value)
        val startValueText: TextView = itemView.findViewById(R.id.start_value)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartErrorViewHolder {
        // Inflating with a null parent drops the XML root's layout params, leaving RecyclerView to
        // supply defaults.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_error_item, null)
        return CartErrorViewHolder(view)
    }

    override fun onBindViewHolder(holder: CartErrorViewHolder, position: Int) {
        val item = items[position]
        holder.titleText.text = item.title
        // amountAvailable fills both format arguments. The start-value line uses the original
        // amount.
        holder.changedValueText.text = holder.resources.getString(R.string.available_amount_decreased, item.amountAvailable, item.amountAvailable)
        holder.startValueText.text =
            holder.resources.getString(R.string.cart_had_n_items, item.amount)
    }
}
