/*
 * Shows the values of one product characteristic as a row of selectable cells, either color or
 * image swatches in color mode or text chips otherwise, and keeps the shared
 * CharacteristicSelector and the product card in step with each tap. onCreateViewHolder picks a
 * layout from the mode flags. onBindViewHolder registers each cell's views with the selector,
 * styles the cell by stock and selection, and wires a click to toggleSelection. toggleSelection
 * either clears this characteristic or hands off to selectCharacteristic, and in both cases then
 * calls updatePrice to recompute the card's price area from the selector's stock.
 */
package app.cards

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.perf.metrics.Trace
import com.caltetix.android.data_classes.CharacteristicTuple

import app.checkout.CharacteristicSelector
import app.productcard2.ProductCardUiBridge
import app.productcard2.ProductCardView
import analytics.AnalyticsParams
import performance.PerformanceTracer
import app.ui.recycler.context

import ru.mivevik.domain.product.DiscountBadge
import ru.mivevik.domain.product.Offer
import ru.mivevik.domain.product.ProductSku

import uz.uzum.app.R

/**
 * selectedIndex is the position chosen for this characteristic, with -1 meaning nothing is chosen.
 * The selector is shared with the other characteristic adapters, and this adapter writes only to
 * slot characteristicIndex of its per-characteristic lists.
 */
internal class CharacteristicAdapter(
    productCard: ProductCardUiBridge,
    private val values: ArrayList<String>,
    val colorMode: Boolean,
    private val squareImages: Boolean,
    private val characteristicIndex: Int,
    private val selectionState: CharacteristicSelector,
    private val imageUrls: ArrayList<String>,
    price: Double,
    private val viewPagerImages: ArrayList<String>,
    private val showStockText: Boolean,
    private val showPrice: Boolean,
    private val rectangleLayout: Boolean,
    private var selectedIndex: Int
) : RecyclerView.Adapter<CharacteristicAdapter.ViewHolder>() {
    /**
     * Every view except the container is nullable because the three layouts chosen in
     * onCreateViewHolder contain different subsets of these ids.
     */
    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val characteristicContainer: View =
            itemView.findViewById<View>(R.id.characteristic_container)
        val imageView: ImageView? =
            itemView.findViewById<ImageView>(R.id.characteristic_image_view)
        val textView: TextView? = itemView.findViewById<TextView>(R.id.characteristic_text_view)
        val cardLayout: ConstraintLayout? =
            itemView.findViewById<ConstraintLayout>(R.id.characteristic_card_layout)
        val blurredLayout: ImageView? = itemView.findViewById<ImageView>(R.id.blurred_layout)
    }

    /**
     * Receives every card-level UI call made by this adapter.
     */
    private val details: ProductCardUiBridge = productCard

    /**
     * Set in onAttachedToRecyclerView; toggleSelection reads it, so a click arriving before
     * attachment would fail on the uninitialized property.
     */
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Stays true until the first bind that auto-selects a value, so the stock scan in
     * onBindViewHolder stops once a selection has been made.
     */
    private var initialBind: Boolean = true

    private fun inStockText(holder: ViewHolder): String {
        return holder.itemView.context.getString(R.string.in_stock_title)
    }

    /**
     * The format string receives the stock count as its argument.
     */
    private fun amountInStockText(skuAvailableAmount: Int, holder: ViewHolder): String {
        return holder.itemView.context.getString(R.string.amount_in_stock_title, skuAvailableAmount)
    }

    private fun outOfStockText(holder: ViewHolder): String {
        return holder.itemView.context.getString(R.string.out_of_stock)
    }

/**
 * Applies the starting price state: the SKU price only when every characteristic is chosen and the
 * matching stock is non-zero; otherwise the price is hidden and the card state records it.
 */
init {
    if (selectionState.isFullySelected() && selectionState.getMatchingStock() != 0) {
        productCard.showSkuPrice()
    } else {
        productCard.hideSkuPrice()
        productCard.state.priceHidden = true
    }
}

override fun getItemCount(): Int {
    return values.size
}

override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    this.mRecyclerView = recyclerView
}

/**
 * isRed is true for color-mode cells and false for text cells. It picks the drawables to use, and
 * in selectCharacteristic it also decides whether to sync the image pager.
 */
fun toggleSelection(holder: ViewHolder, position: Int, isRed: Boolean) {
    // Captured before any change, so the later checks can tell whether this tap is what completed
    // the selection.
    var fullySelected = selectionState.isFullySelected()
        val d = details
    // Tapping the cell that is already selected clears this characteristic's choice; tapping any
    // other cell selects it.
    if (selectedIndex == position) {
        d.setFavorite(true)
        d.setAddToCartEnabled(false)
            val y = holder.blurredLayout
            val d1 = selectionState.selectedIndices
            val c = selectionState.selectedFlags
            val l = showStockText
            val h = characteristicIndex
        if (isRed) {
                y!!.setImageResource(R.drawable.diagonal_line_new)
            if (squareImages) {
                // Asks the card to show the characteristic with id 0 after a square-image value is
                // cleared.
                val map = LinkedHashMap<String, Any>()
                map["id"] = 0
                map["param"] = true
                d.showCharacteristics(map)
            }
            // Clears this characteristic in both shared arrays, so getMatchingStock below counts
            // SKUs over the remaining choices only.
            selectedIndex = -1
                c.set(h, false)
                d1.set(h, selectedIndex)

            val amountInStock = selectionState.getMatchingStock()
            // clearCart depends on this condition alone; the showPrice call after it runs on every
            // pass and may then be replaced by the stock text when showStockText is set.
            if (!fullySelected && amountInStock == 0 && selectionState.isFullySelected())
                d.clearCart()
                d.showPrice(amountInStockText(amountInStock, holder))
            // Zero matching stock gets one title color, and any positive count gets the other.
            if (amountInStock == 0) {
                d.showTitle("#7000FF")
                if (l) {
                        d.showPrice(outOfStockText(holder))
                }
            } else {
                d.showTitle("#00C853")
                if (l) {
                        d.showPrice(inStockText(holder))
                }
            }
                val x = holder.cardLayout
                x!!.setBackgroundResource(R.drawable.characteristic_color_border_white)
        } else {
                // In text mode only this holder is restyled. The greyed oval marks a value whose
                // matching stock is zero after the choice is cleared.
                y?.setImageResource(R.drawable.diagonal_line_new_text)
            var amountInStock = selectionState.getMatchingStock()
                val w = holder.textView
            if (amountInStock == 0) {
                w?.setBackgroundResource(R.drawable.characteristic_disabled_oval)
                w?.setTextColor(Color.parseColor("#7F212121"))
            } else {
                w?.setBackgroundResource(R.drawable.characteristic_border_white)
                w?.setTextColor(Color.parseColor("#212121"))
            }
            selectedIndex = -1
                c.set(h, false)
                d1.set(h, selectedIndex)
                amountInStock = selectionState.getMatchingStock()
            if (!fullySelected && amountInStock == 0 && selectionState.isFullySelected())
                d.clearCart()
                d.showPrice(amountInStockText(amountInStock, holder))
            if (amountInStock == 0) {
                d.showTitle("#7000FF")
                if (l) {
                        d.showPrice(outOfStockText(holder))
                }
            } else {
                d.showTitle("#00C853")
                if (l) {
                        d.showPrice(inStockText(holder))
                }
            }
        }
            // Runs after either clearing branch, and the discount is cleared because no SKU is
            // selected any more.
            d.showRating(h)
        d.showDiscount(null, null)
    } else {
            selectCharacteristic(holder, position, fullySelected, isRed)
        // The Handler binds to the calling thread's looper. Each clicked row's selected look is
        // set directly, but the previously selected row is restyled only by this full rebind.
        val handler = Handler()
        val recyclerView = mRecyclerView
        // Refresh the list once the RecyclerView is no longer computing its layout
        handler.post {
            // If a layout pass is still running, the refresh is posted once more instead of being
            // called during layout.
            if (recyclerView.isComputingLayout) {
                handler.post { notifyDataSetChanged() }
            } else {
                notifyDataSetChanged()
            }
        }
    }
        // Runs for both the select and the clear path.
        updatePrice(holder.context)
}

/**
 * Decides between a price range, the SKU price, and the choose hint from the selector's stock. For
 * example, with a partial selection, matching stock 5 and showPrice true, showPriceRange runs, and
 * then the second block also sets the price text and calls showDefaultPrice.
 */
fun updatePrice(context: Context) {
        val i = selectionState
        // inStock needs every characteristic chosen and at least one matching unit.
        val inStock = i.isFullySelected() && i.getMatchingStock() > 0
        val m = showPrice
        val d = details
    if (!inStock) {
        if (m && i.getMatchingStock() != 0) {
                d.showPriceRange()
        } else {
                d.hideSkuPrice()
                d.setChooseHintVisible(true)
                d.setOldPriceVisible(false)
                d.setBadgeVisible(false)
        }
    } else if (!m || i.getMatchingStock() == 0) {
                d.hideSkuPrice()
                d.setChooseHintVisible(false)
                d.setOldPriceVisible(false)
                d.setBadgeVisible(false)
    }
    // Runs after the block above regardless of which branch it took, so these calls come last.
    if (i.isFullySelected() && i.getMatchingStock() > 0) {
            d.showSkuPrice()
    } else {
            val string = context.resources.getString(R.string.price_text)
            d.setPriceText(string)
            d.showDefaultPrice()
    }
        // Lets the selector refresh the views registered for this characteristic.
        i.updateViewStates(characteristicIndex)
}

/**
 * Records position as this characteristic's choice, then restyles the holder and updates cart,
 * title, stock text, rating and discount from the new matching stock. wasFullySelected is the
 * state from before this choice.
 */
fun selectCharacteristic(
    holder: ViewHolder,
    position: Int,
    wasFullySelected: Boolean,
    selected: Boolean
) {
        val y = holder.blurredLayout
        val l = showStockText
    var offer: Offer? = null
        val h = characteristicIndex
        val d = details
        val i = selectionState
    if (selected) {
            val j = imageUrls
            val s1 = j.getOrNull(position)
        // Only URLs longer than 10 characters are matched. If the URL is absent from
        // viewPagerImages, indexOf yields -1 and that is passed as the id.
        if (s1 != null && s1.length > 10) {
                val indexOf = viewPagerImages.indexOf(j[position])
                val map = LinkedHashMap<String, Any>()
                map["id"] = indexOf
                map["param"] = true
                d.showCharacteristics(map)
        }
        selectedIndex = position
            // The selector must be updated before getMatchingStock, so the count includes the new
            // choice.
            i.selectedFlags.set(h, true)
            i.selectedIndices.set(h, position)
            val amountInStock = i.getMatchingStock()
            y!!.setImageResource(R.drawable.diagonal_line_new_red)
        // A complete selection with zero matching units enables the add-to-cart action and turns
        // off the favorite state; every other case does the reverse.
        if (i.isFullySelected() && amountInStock == 0) {
                d.setAddToCartEnabled(true)
                d.setFavorite(false)
        } else {
                d.setAddToCartEnabled(false)
                d.setFavorite(true)
        }
        // Same shape as in toggleSelection: clearCart is conditional, and the amount text is
        // always set before the stock text may replace it.
        if (!wasFullySelected && amountInStock == 0 && i.isFullySelected())
            d.clearCart()
            d.showPrice(amountInStockText(amountInStock, holder))
        if (amountInStock == 0) {
            d.showTitle("#7000FF")
            if (l) {
                    d.showPrice(outOfStockText(holder))
            }
        } else {
            d.showTitle("#00C853")
            if (l) {
                    d.showPrice(inStockText(holder))
            }
        }
            val x = holder.cardLayout
            x!!.setBackgroundResource(R.drawable.characteristic_color_border_red)
    } else {
        selectedIndex = position
            i.selectedFlags.set(h, true)
            i.selectedIndices.set(h, position)
            val amountInStock = i.getMatchingStock()
            y!!.setImageResource(R.drawable.diagonal_line_new_red_text)
        if (i.isFullySelected() && amountInStock == 0) {
                d.setAddToCartEnabled(true)
                d.setFavorite(false)
        } else {
                d.setAddToCartEnabled(false)
                d.setFavorite(true)
        }
        if (!wasFullySelected && amountInStock == 0 && i.isFullySelected())
            d.clearCart()
            d.showPrice(amountInStockText(amountInStock, holder))
        if (amountInStock == 0) {
            d.showTitle("#7000FF")
            if (l) {
                    d.showPrice(outOfStockText(holder))
            }
        } else {
            d.showTitle("#00C853")
            if (l) {
                    d.showPrice(inStockText(holder))
            }
        }
            // Text cells show the red border either way, and the oval is greyed when the chosen
            // value leaves zero matching stock.
            val w = holder.textView
        if (amountInStock == 0) {
            w?.setBackgroundResource(R.drawable.characteristic_disabled_oval_red_border)
            w?.setTextColor(Color.parseColor("#7F212120"))
        } else {
            w?.setBackgroundResource(R.drawable.characteristic_border_red)
            w?.setTextColor(Color.parseColor("#7000FF"))
        }
    }
        d.showRating(h)
        // With no selected SKU, both the badge and the offer passed on are null.
        val sku: ProductSku? = i.getSelectedSku()
        val badge: DiscountBadge? = sku?.discountBadge
        val sku1: ProductSku? = i.getSelectedSku()
        d.showDiscount(badge, sku1?.offer ?: offer)
}

/**
 * Rebinding re-registers the cell's views under characteristicIndex and position, so the selector
 * always holds the views currently shown for that value.
 */
override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val e = values
        val h = characteristicIndex
        val i3 = selectionState

        val v = holder.imageView
        val w = holder.textView
        val y = holder.blurredLayout
    if (colorMode) {
            // Color mode stores the overlay, the flag true and the image view. Text mode below
            // stores the text view, the flag false and the overlay, so the tuple's field order
            // depends on the flag.
            i3.viewsByCharacteristic.get(h)[position] = CharacteristicTuple(y!!, true, v!!)
            i3.updateViewStates(h)
            // A stock of 0 for this value shows the diagonal overlay, and any other value hides
            // it.
            val b = i3.getStockIfSelected(h, position)
            val o1 = selectedIndex
            val x = holder.cardLayout
            val s1: String
        if (o1 != position) {
                x!!.setBackgroundResource(R.drawable.characteristic_color_border_white)
            if (b == 0) {
                    y.visibility = View.VISIBLE
                    y.setImageResource(R.drawable.diagonal_line_new)
            } else {
                    y.visibility = View.GONE
                    y.setImageResource(R.drawable.diagonal_line_new)
            }
        } else {
                x!!.setBackgroundResource(R.drawable.characteristic_color_border_red)
            if (b == 0) {
                    y.visibility = View.VISIBLE
                    y.setImageResource(R.drawable.diagonal_line_new_red)
            } else {
                    y.visibility = View.GONE
                    y.setImageResource(R.drawable.diagonal_line_new_red)
            }
        }
            v.visibility = View.VISIBLE
            w!!.visibility = View.GONE
            s1 = e[position]
            // Clears any previous image or color, so a recycled view shows nothing left over from
            // an earlier row.
            v.setImageDrawable(null)
            v.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            
        // Values longer than 10 characters in square-image mode are loaded as URLs with a center
        // crop, timed by a trace that the listener stops.
        if (squareImages && s1.length > 10) {
                val list = AnalyticsParams.screenAttributes("SCREEN", CharacteristicAdapter::class.java.name)
                val trace: Trace = PerformanceTracer.newTrace("load_image")
            if (!list.isEmpty()) {
                for (pair in list) {
                        trace.putAttribute(pair.first, pair.second)
                }
            }
                trace.start()
                val c = Glide.with(v)
                val o: RequestBuilder<Drawable> = c.load(s1)
                val h2 = RequestOptions()
                h2.transform(CenterCrop())
                o.apply(h2)
                        .listener(ImageLoadTraceStopListener(trace))
                        .into(v)
        } else if (s1.startsWith("#")) {
                v.setBackgroundColor(Color.parseColor(s1))
        } else if (s1.startsWith("rgba")) {
                // Parses a value such as "rgba(255,0,0,0.5)": dropping "rgba(" and ")" and
                // splitting on commas gives red, green and blue divided by 255 and the alpha used
                // as is, here 1.0, 0, 0 and 0.5.
                val w1 = s1.substring(5)
                val e1 = w1.dropLast(1)
                val list = e1.split(",")
            try {
                // The float overload of Color.argb needs API 26, so older devices get white.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val i4 = list.get(3).toFloat()
                        val i5 = list.get(0).toFloat() / 255f
                        val i6 = list.get(1).toFloat() / 255f
                        val i7 = list.get(2).toFloat() / 255f
                        v.setBackgroundColor(Color.argb(i4, i5, i6, i7))
                } else {
                        v.setBackgroundColor(Color.parseColor("white"))
                }
            } catch (ignored: Exception) {
            }
        }

            // position is captured when the cell is bound and is not re-read at click time.
            v.setOnClickListener { toggleSelection(holder, position, true) }
    } else {
            i3.viewsByCharacteristic.get(h)[position] = CharacteristicTuple(w!!, false, y!!)
            i3.updateViewStates(h)
            val b = i3.getStockIfSelected(h, position)
        if (selectedIndex != position) {
            if (b == 0) {
                    y.visibility = View.VISIBLE
                    y.setImageResource(R.drawable.diagonal_line_new_text)
                    w.setTextColor(Color.parseColor("#7F212121"))
                    w.setBackgroundResource(R.drawable.characteristic_disabled_oval)
            } else {
                    y.visibility = View.GONE
                    w.setBackgroundResource(R.drawable.characteristic_border_white)
                    y.setImageResource(R.drawable.diagonal_line_new_text)
                    w.setTextColor(Color.parseColor("#212121"))
            }
        } else {
            if (b == 0) {
                    w.setTextColor(Color.parseColor("#7F212120"))
                    y.visibility = View.VISIBLE
                    y.setImageResource(R.drawable.diagonal_line_new_red_text)
                    w.setBackgroundResource(R.drawable.characteristic_disabled_oval_red_border)
            } else {
                    y.visibility = View.GONE
                    w.setBackgroundResource(R.drawable.characteristic_border_red)
                    w.setTextColor(Color.parseColor("#7000FF"))
            }
        }

            v!!.visibility = View.GONE
            w.visibility = View.VISIBLE
            w.text = e[position]
            w.setOnClickListener { toggleSelection(holder, position, false) }
    }
    // Auto-selection: the first sum counts every SKU's stock, and the second counts only SKUs
    // whose value for this characteristic is position. For example, with stocks 3 on value 0 and 0
    // on value 1, position 0 gives 3 and 3 and is auto-selected, while position 1 gives 3 and 0.
    if (initialBind) {
            val positions = ArrayList<Int>()
        // Throws if the selector has no characteristics list.
        for (g in i3.characteristics!!) {
                positions.add(-1)
        }

            // Every slot is -1 here, so no SKU fails the check and this sums the whole stock.
            var isValidSum = 0
            val b: List<ProductSku> = i3.skus
        for (i in b) {
                var isValid = true

            for (j in positions.indices) {
                if (positions.get(j) != -1) {
                    for (k in i.characteristics) {
                        if (k.charIndex == j && k.valueIndex != positions.get(j)) {
                            isValid = false
                        }
                    }
                }
            }
            if (isValid) {
                    isValidSum += i.availableAmount
            }
        }

            // Only this characteristic's slot is filtered, so choices made in other
            // characteristics do not affect the second sum.
            positions.set(characteristicIndex, position)
            var isValidSum2 = 0
        for (i in b) {
                var isValid = true
            for (j in positions.indices) {
                if (positions.get(j) != -1) {
                    for (k in i.characteristics) {
                        if (k.charIndex == j && k.valueIndex != positions.get(j)) {
                            isValid = false
                        }
                    }
                }
            }
            if (isValid) {
                    isValidSum2 += i.availableAmount
            }
        }

        // Also re-applies a preselected index when the row at that position is bound.
        if ((isValidSum == isValidSum2 && isValidSum != 0 && selectedIndex == -1) || (selectedIndex != -1 && selectedIndex == position)) {
                selectCharacteristic(holder, position, i3.isFullySelected(), colorMode)
                updatePrice(holder.context)
                initialBind = false
        }
    }

        // Runs on every bind. When no SKU has any stock, the choose hint is hidden and the
        // add-to-cart action is enabled.
        var skuCount = 0
        val b: List<ProductSku> = i3.skus
    for (jx in b) {
            skuCount += jx.availableAmount
    }

    if (skuCount == 0) {
            val d = details
            d.setChooseHintVisible(false)
            d.setAddToCartEnabled(true)
    }
}


/**
 * Text mode gets the text layout. Color mode gets the square-image layout when squareImages is set
 * and the color layout otherwise.
 */
override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        val inflater = LayoutInflater.from(viewGroup.context)
        val g = squareImages
        val f = colorMode
    if (!f) {
            view = inflater.inflate(R.layout.characteristic_text_square, viewGroup, false)
    } else {
        view = if (g) {
                inflater.inflate(R.layout.characteristic_square, viewGroup, false)
        } else {
                inflater.inflate(R.layout.characteristic_square_color, viewGroup, false)
        }
    }

        val holder = ViewHolder(view)
    // Only image swatches with rectangleLayout are resized to the rectangle dimensions, and the
    // lookup throws if the container has no layout params.
    if (f && g && rectangleLayout) {
            val u = holder.characteristicContainer
            val l = u.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            l.width = view.context.resources
            .getDimension(R.dimen.product_characteristic_rectangle_image_width).toInt()
            l.height = view.context.resources
            .getDimension(R.dimen.product_characteristic_rectangle_image_height).toInt()
            u.layoutParams = l
    }

    return holder
}
}
