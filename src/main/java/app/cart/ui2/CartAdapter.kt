/*
 * Binds cart items to CheckableCartItemView rows, sizing parts of each row from the screen width
 * and filling in characteristics, prices and stock hints. It also starts a performance trace
 * around each image load. The adapter's mutable fields are read on every bind. amountEditable
 * switches rows between a selectable mode, which shows the menu and amount buttons, and an edit
 * mode, which shows checkboxes and the touch overlay. selectedIds decides which rows bind as
 * checked. Taps go to the five constructor callbacks, and the two amount buttons also record the
 * row position in selectedItemId.
 */
package app.cart.ui2

import analytics.AnalyticsParams
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cart.DeselectItemReference
import app.cart.OpenProductFunction
import app.cart.SelectItemFunction
import app.cart.ShowAmountDialogFunction
import app.cart.ShowMenuDialogFunction
import app.cart.model2.CartItem
import app.ui.recycler.context
import com.bumptech.glide.c_2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import performance.PerformanceTracer
import uz.uzum.app.R
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CartAdapter (
    internal val onItemClick: ShowMenuDialogFunction,
    private val onDeleteClick: ShowAmountDialogFunction,
    internal val onAmountClick: OpenProductFunction,
    private val onCountChanged: SelectItemFunction,
    private val onCheckChanged: DeselectItemReference
) : RecyclerView.Adapter<CartAdapter.CartItemViewHolder>() {

    /**
     * Backing list, read by position on each bind, so a replacement list only shows on rows bound
     * after it is set.
     */
    var items: List<CartItem> = emptyList()

    /**
     * When true, rows show checkboxes and the touch overlay and hide the more and amount buttons.
     */
    var amountEditable: Boolean = false

    /**
     * Sku ids whose rows bind as checked, matched against CartItem.skuId.
     */
    var selectedIds: Set<Int> = setOf()

    /**
     * Holds the adapter position, stored as a Long, of the last row whose amount layout or picker
     * button was tapped.
     */
    var selectedItemId: Long = 0

    companion object {
        // Whole prices are grouped with spaces; fractional prices get two decimals appended
        fun formatPrice(price: Double?): String {
            // Null gives an empty string. Example: 1234567.0 formats as "1 234 567". For 1234.567,
            // cents rounds to 1234.57, the whole part formats as "1 234", and the fraction 0.57
            // becomes "0.57" through String.format; substring(1) drops its leading zero, giving "1
            // 234.57". String.format uses the default locale, so that separator follows the locale
            // and not the comma set on DecimalFormat.
            return price?.let {
                if (it % 1 == 0.0)
                    DecimalFormat("###,###.##", DecimalFormatSymbols(Locale.ENGLISH).apply {
                        groupingSeparator = ' '
                        decimalSeparator = ','
                    }).format(it)
                else {
                    // Rounding to whole cents first keeps the fraction printed below to two
                    // decimals.
                    val cents = Math.round(it * 100) / 100.0
                    val rounded = cents - cents % 1
                    val priceWithDecimals = DecimalFormat("###,###.##", DecimalFormatSymbols(Locale.ENGLISH).apply {
                        groupingSeparator = ' '
                        decimalSeparator = ','
                    }).format(rounded)

                    "$priceWithDecimals${String.format("%.2f", (cents % 1)).substring(1)}"
                }
            } ?: ""
        }
    }

    /**
     * Caches references into the row's binding so each bind reuses them instead of repeating the
     * lookups.
     */
    class CartItemViewHolder(val view: CheckableCartItemView) : RecyclerView.ViewHolder(view) {
        val badges = view.binding.badges
        val cartLayout = view.binding.itemContainer
        val checkbox = view.binding.checkbox
        val cartImage = view.binding.cartImage
        val cartTitle = view.binding.cartTitle
        val characteristicContainer = view.binding.characteristicContainer
        val cartMore = view.binding.cartMore
        val cartItemAmount = view.binding.cartItemAmount
        val amountPickerButton = view.binding.amountPickerButton
        val zeroAmount = view.binding.zeroAmount
        val cartItemFullPrice = view.binding.cartItemFullPrice
        val cartItemPrice = view.binding.cartItemPrice
        val costPerItem = view.binding.costPerItem
        val cartItemTint = view.binding.cartItemTint
        val divider = view.binding.divider
        val cartItemAmountLayout = view.binding.cartItemAmountLayout
        val onTouchHandler = view.binding.onTouchHandler
        val cartItemPriceLayout = view.binding.cartItemPriceLayout
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val view = holder.itemView as CheckableCartItemView

        // The screen width in pixels drives the container, divider and image sizes below.
        val width = view.context.resources.displayMetrics.widthPixels
        val item = items[position]
        val isChecked = selectedIds.contains(item.skuId)
        view.setChecked(isChecked)

        with(holder.checkbox) {
            this.isChecked = isChecked
            val available = item.amountAvailable
            // The checkbox is enabled only when stock is positive and covers the cart amount:
            // available 3 with amount 5 disables it, and available 5 with amount 3 enables it.
            isEnabled = available > 0 && available >= item.amount
            isVisible = amountEditable
        }
        // Clears any badges left by the previous item bound to this recycled holder.
        holder.badges.badges = emptyList()

        // Edit mode hides the more and amount buttons and makes the view non-selectable, which
        // shows the touch overlay; normal mode reverses both.
        if (amountEditable) {
            view.setSelectable(false)
            holder.cartMore.visibility = View.GONE
            holder.amountPickerButton.visibility = View.GONE
        } else {
            view.setSelectable(true)
            holder.cartMore.visibility = View.VISIBLE
            holder.amountPickerButton.visibility = View.VISIBLE
        }
        // Width and height are reset on every bind, so a size set earlier on this recycled
        // container, for example by CartAnimationListener, does not carry over.
        holder.cartLayout.run {
            layoutParams = layoutParams.apply {
                this.width = width
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // On a 1080 px screen the divider gets 972 px and the image 287 by 383 px. requestLayout
        // is needed because the divider's params are changed in place.
        holder.divider.layoutParams.width = (width * 0.9).toInt()
        holder.divider.requestLayout()
        holder.cartImage.layoutParams.width = (width * 0.266).toInt()
        holder.cartImage.layoutParams.height = (width * 0.355).toInt()

        // Copies the container's current laid-out height, which is 0 on a fresh holder until its
        // first layout pass.
        holder.onTouchHandler.layoutParams = holder.onTouchHandler.layoutParams.apply {
            height = holder.cartLayout.height
        }

        if (item.characteristicsList.isNotEmpty()) {
            holder.characteristicContainer.visibility = View.VISIBLE

            // Rows are rebuilt from scratch because the holder may still contain the previous
            // item's rows.
            holder.characteristicContainer.removeAllViews()
            item.characteristicsList.forEach { entry ->
                val characteristic = entry.title
                // Inflating with a null parent means the row's XML root layout params are not
                // applied; addView then gives the row the container's default params.
                val row = LayoutInflater.from(holder.characteristicContainer.context).inflate(
                    R.layout.cart_characteristic,
                    null
                )
                val title = row.findViewById<TextView>(R.id.char_title)
                val value = row.findViewById<TextView>(R.id.char_value)
                // Titles shorter than 13 characters wrap their content on one line; longer titles
                // keep their inflated params and line settings.
                if (characteristic.length < 13) {
                    title.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    title.maxLines = 1
                }
                title.text = "$characteristic:"
                value.text = entry.value
                holder.characteristicContainer.addView(row)
            }
        } else {
            holder.characteristicContainer.visibility = View.GONE
        }

        val cartImage = holder.view.binding.cartImage

        // Any screen parameters become attributes on a "load_image" trace, which starts before the
        // request and is handed to ImageLoadTraceListener.
        val screenParams = AnalyticsParams.getAnalyticScreenEventParams("SCREEN", CheckableCartItemView::class.java.name)
        val localeTrace = PerformanceTracer.newTrace("load_image")

        screenParams
            .takeIf { it.isNotEmpty() }
            ?.forEach { param ->
                localeTrace.putAttribute(param.first, param.second)
            }

        localeTrace.start()
        val imageUrl = item.photoLink
        // The transformation combines a center crop with 8-pixel rounded corners.
        c_2.e(cartImage)
            .o(imageUrl)
            .H_2(va.h_2().B(MultiTransformation(CenterCrop(), RoundedCorners(8))))
            .M(ImageLoadTraceListener(localeTrace))
            .K(cartImage)

        holder.cartTitle.text = item.title
        val itemAmount = item.amount
        holder.cartItemAmount.text = "$itemAmount"
        val availableAmount = item.amountAvailable
        val fullPrice = item.fullPrice
        val purchasePrice = item.purchasePrice
        val context = holder.itemView.context

        // Zero stock swaps the amount and price blocks for a tint and a zero-amount label.
        // Positive stock restores the amount and price layouts and leaves costPerItem and the full
        // price to the checks below.
        val showWithHint = availableAmount == 0
        with(holder) {
            if (showWithHint) {
                cartItemTint.visibility = View.VISIBLE
                zeroAmount.visibility = View.VISIBLE
                cartItemAmountLayout.visibility = View.GONE
                costPerItem.visibility = View.GONE
                cartItemFullPrice.visibility = View.GONE
                cartItemPriceLayout.visibility = View.GONE
            } else {
                cartItemTint.visibility = View.GONE
                zeroAmount.visibility = View.GONE
                cartItemAmountLayout.visibility = View.VISIBLE
                cartItemPriceLayout.visibility = View.VISIBLE
            }


            // This runs after the stock block, so a discounted item shows its struck-through full
            // price even at zero stock. The total is fullPrice times amount: 2 items at a full
            // price of 15000.0 show "30 000" plus the currency sign.
            if (fullPrice > purchasePrice) {
                holder.cartItemFullPrice.visibility = View.VISIBLE
                holder.cartItemFullPrice.text = "${formatPrice(fullPrice * itemAmount)} ${context.resources.getString(R.string.sign_currency)}"
                holder.cartItemFullPrice.paintFlags = holder.cartItemFullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.cartItemFullPrice.visibility = View.GONE
                holder.cartItemFullPrice.text = ""
                // The strike-through flag is cleared explicitly because a recycled holder may
                // still carry it from a discounted item.
                holder.cartItemFullPrice.paintFlags = holder.cartItemFullPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            // If formatting or the resource lookup throws, the exception is dropped and the price
            // text keeps its previous value.
            try {
                holder.cartItemPrice.text =
                    "${formatPrice(itemAmount * purchasePrice)} ${context.resources.getString(R.string.sign_currency)}"
            } catch (e: Exception) {
            }
            // The per-unit price appears only for amounts above 1 with stock: amount 3 at 5000.0
            // shows "5 000" plus the currency and the per-item suffix, while the total line shows
            // "15 000".
            if (itemAmount > 1) {
                holder.costPerItem.visibility = if (availableAmount > 0) View.VISIBLE else View.GONE
                val format = formatPrice(purchasePrice)
                val currency = holder.context.getString(R.string.sign_currency)
                val suffix = holder.context.getString(R.string.per_item_shortly)
                holder.costPerItem.text = "$format $currency/$suffix"
            } else {
                holder.costPerItem.visibility = View.GONE
                holder.costPerItem.text = ""
            }

            // Listeners are reassigned on every bind so they capture the current item and position
            // rather than those of an earlier bind.
            holder.cartMore.setOnClickListener { onItemClick(item) }
            holder.cartItemAmountLayout.setOnClickListener {
                selectedItemId = position.toLong()
                onDeleteClick(item)
            }
            holder.amountPickerButton.setOnClickListener {
                selectedItemId = position.toLong()
                onDeleteClick(item)
            }
            holder.cartImage.setOnClickListener { onAmountClick(item) }
            holder.cartTitle.setOnClickListener { onAmountClick(item) }
            // Toggles the item's selection and reports it as selected or deselected
            holder.onTouchHandler.setOnClickListener {
                view.toggle()
                if (view.isChecked) {
                    onCountChanged(item.skuId)
                } else {
                    onCheckChanged(item.skuId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        // Every row uses the same view type and is built in code rather than inflated from a
        // layout.
        return CartItemViewHolder(CheckableCartItemView(parent.context))
    }
}
