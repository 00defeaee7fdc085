/*
 * Tracks the chosen value for each product characteristic, resolves a complete choice to a SKU,
 * and sums the stock of SKUs that fit a partial choice. Three parallel lists, indexed by
 * characteristic position and sized in init, hold the chosen value index, whether a choice was
 * made, and a view slot for each value. Callers fill the selection lists and the view slots.
 * updateViewStates then uses getStockIfSelected to restyle the values of every other
 * characteristic as in stock or sold out.
 */
package app.checkout

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.caltetix.android.data_classes.CharacteristicTuple
import ru.mivevik.domain.product.SeltaTo
import ru.mivevik.domain.product.ProductSku
import uz.uzum.app.R

class CharacteristicSelector(
    internal val characteristics: List<SeltaTo>,
    val skus: List<ProductSku>,
) {

    /**
     * Holds one slot per value of each characteristic, each null until a caller stores a tuple.
     * The outer and inner sizes mirror characteristics and their values, so updateViewStates
     * visits exactly those positions.
     */
    val viewsByCharacteristic = ArrayList<ArrayList<CharacteristicTuple?>>()
    /**
     * Holds the chosen value index for each characteristic, where -1 means no choice. The stock
     * methods skip -1 entries.
     */
    val selectedIndices = ArrayList<Int>()
    /**
     * isFullySelected reads only these flags and never selectedIndices.
     */
    val selectedFlags = ArrayList<Boolean>()

    /**
     * Both lists must be filled here because later code writes to them by index, and setting an
     * element of an empty list throws.
     */
    init {
        repeat(characteristics.size) {
            selectedFlags.add(false)
            selectedIndices.add(-1)
        }

        characteristics.forEachIndexed { index, _ ->
            viewsByCharacteristic.add(ArrayList())
            characteristics[index].values.indices.forEach {
                viewsByCharacteristic[index].add(null)
            }
        }
    }

    /**
     * A single SKU is returned even when nothing is selected. Otherwise a SKU matches when each of
     * its entries whose charIndex is a selected position carries the selected valueIndex. The
     * first match in skus order wins, and the result is null on no match or an incomplete
     * selection.
     */
    fun getSelectedSku(): ProductSku? {
        if (skus.size == 1) return skus.first()

        if (!isFullySelected()) return null

        for (sku in skus) {
            var match = true

            selectedIndices.forEachIndexed { index, selectedIndex ->
                sku.characteristics.forEach { characteristic ->
                    if (characteristic.charIndex == index && characteristic.valueIndex != selectedIndex) {
                        match = false
                    }
                }
            }

            if (match) return sku
        }

        return null
    }

    /**
     * Unlike getSelectedSku, this matches each selection by the entry's position in
     * sku.characteristics, not by charIndex, and it returns -1 instead of null.
     */
    fun getSelectedSkuId(): Int {
        if (skus.size == 1) return skus[0].id

        if (!isFullySelected()) return -1

        for (sku in skus) {
            var match = true

            for ((index, selectedIndex) in selectedIndices.withIndex()) {
                try {
                    if (sku.characteristics[index].valueIndex != selectedIndex) {
                        match = false
                    }
                } catch (exception: Exception) {
                    // A sku without a characteristic at this position is not compared on it
                }
            }

            if (match) return sku.id
        }

        return -1
    }

    fun getSkuIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        skus.forEach { ids.add(it.id) }
        return ids
    }

    /**
     * Returns true when there are no characteristics, since then no flag is false.
     */
    fun isFullySelected(): Boolean {
        selectedFlags.forEach {
            if (!it) return false
        }
        return true
    }

    /**
     * Gives the stock left if valueIndex were chosen for characteristicIndex, keeping the other
     * choices. The copy leaves selectedIndices untouched. For example, selection [1, -1] probed at
     * (1, 0) becomes [1, 0]. A SKU with entries (0,1) and (1,0) adds its availableAmount, while
     * one with (0,2) is excluded. Unset positions, and positions a SKU has no entry for, never
     * exclude that SKU.
     */
    fun getStockIfSelected(characteristicIndex: Int, valueIndex: Int): Int {
        val selectedCopy = ArrayList(selectedIndices)
        selectedCopy[characteristicIndex] = valueIndex

        var total = 0

        for (sku in skus) {
            var match = true

            selectedCopy.forEachIndexed { index, selectedValue ->
                if (selectedValue != -1) {
                    sku.characteristics.forEach { characteristic ->
                        if (characteristic.charIndex == index && characteristic.valueIndex != selectedValue) {
                            match = false
                        }
                    }
                }
            }

            if (match) total += sku.availableAmount
        }

        return total
    }

    /**
     * Uses the same matching on the current selection, so with nothing selected it sums every SKU.
     */
    fun getMatchingStock(): Int {
        var total = 0

        for (sku in skus) {
            var match = true

            selectedIndices.forEachIndexed { index, selectedValue ->
                if (selectedValue != -1) {
                    sku.characteristics.forEach { characteristic ->
                        if (characteristic.charIndex == index && characteristic.valueIndex != selectedValue) {
                            match = false
                        }
                    }
                }
            }

            if (match) total += sku.availableAmount
        }

        return total
    }

    /**
     * The characteristic just chosen is skipped, so its own values keep their look. For the rest,
     * zero stock shows a color tuple's view or greys a text chip, and non-zero stock hides that
     * view or restores the chip.
     */
    fun updateViewStates(selectedCharacteristicIndex: Int) {
        for (charIndex in viewsByCharacteristic.indices) {
            if (charIndex == selectedCharacteristicIndex) continue

            for (valueIndex in viewsByCharacteristic[charIndex].indices) {
                val stock = getStockIfSelected(charIndex, valueIndex)
                val characteristicTuple = viewsByCharacteristic[charIndex][valueIndex]

                if (stock == 0) {
                    if (characteristicTuple?.isColor == true) {
                        viewsByCharacteristic[charIndex][valueIndex]?.view?.apply {
                            visibility = View.VISIBLE
                        }
                    } else if (viewsByCharacteristic[charIndex][valueIndex]?.view != null) {
                        // The cast assumes non-color tuples hold a TextView.
                        val textView = viewsByCharacteristic[charIndex][valueIndex]?.view as TextView

                        // The text color doubles as the chip's state. A chip in neither of these
                        // two colors gets the plain disabled look. A chip in #7000FF moves to
                        // #7F212120 with the red-bordered disabled background. A chip already in
                        // #7F212120 is left unchanged.
                        if (textView.currentTextColor != Color.parseColor("#7F212120") &&
                            textView.currentTextColor != Color.parseColor("#7000FF")
                        ) {
                            viewsByCharacteristic[charIndex][valueIndex]?.view?.apply {
                                setBackgroundResource(R.drawable.characteristic_disabled_oval)
                            }
                            textView.setTextColor(Color.parseColor("#7F212121"))
                            viewsByCharacteristic[charIndex][valueIndex]?.clickable?.visibility = View.VISIBLE
                        } else if (textView.currentTextColor == Color.parseColor("#7000FF")) {
                            textView.setTextColor(Color.parseColor("#7F212120"))
                            viewsByCharacteristic[charIndex][valueIndex]?.view?.apply {
                                setBackgroundResource(R.drawable.characteristic_disabled_oval_red_border)
                            }
                            viewsByCharacteristic[charIndex][valueIndex]?.clickable?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (characteristicTuple?.isColor == true) {
                        viewsByCharacteristic[charIndex][valueIndex]?.view?.apply {
                            visibility = View.GONE
                        }
                    } else if (viewsByCharacteristic[charIndex][valueIndex]?.clickable != null &&
                        viewsByCharacteristic[charIndex][valueIndex]?.view != null
                    ) {
                        val textView = viewsByCharacteristic[charIndex][valueIndex]?.view as TextView

                        // This reverses the disabling: #7F212121 returns to #212121 with the white
                        // border, and #7F212120 returns to #7000FF with the red border. In both
                        // cases the clickable view is hidden, and chips in any other color are
                        // untouched.
                        if (textView.currentTextColor == Color.parseColor("#7F212121")) {
                            textView.setTextColor(Color.parseColor("#212121"))
                            viewsByCharacteristic[charIndex][valueIndex]?.clickable?.visibility = View.GONE
                            viewsByCharacteristic[charIndex][valueIndex]?.view?.apply {
                                setBackgroundResource(R.drawable.characteristic_border_white)
                            }
                        } else if (textView.currentTextColor == Color.parseColor("#7F212120")) {
                            textView.setTextColor(Color.parseColor("#7000FF"))
                            viewsByCharacteristic[charIndex][valueIndex]?.clickable?.visibility = View.GONE
                            viewsByCharacteristic[charIndex][valueIndex]?.view?.apply {
                                setBackgroundResource(R.drawable.characteristic_border_red)
                            }
                        }
                    }
                }
            }
        }
    }
}
