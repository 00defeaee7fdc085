/*
 * Inflates the product card binding and sizes it for one of three card kinds chosen by viewType.
 * Kind 0 takes its card width from half the screen and gives the image a 3:4 ratio. Kind 1 uses
 * fixed dimension resources, and kind 2 uses a fixed card width and height. Any other value only
 * hides the blur view.
 */
package app.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util2.dpToPx
import com.caltetix.android.databinding.NewItemCardBinding
import uz.uzum.app.R

object ProductCardInflater  {



    fun bindCardLayout(parent: ViewGroup, viewType: Int): NewItemCardBinding {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        val binding = NewItemCardBinding.inflate(LayoutInflater.from(parent.context), null, false)
        binding.blur.visibility = View.GONE
        val price = binding.priceForCategoryPage
        val text = binding.titleNew
        val layout = binding.constraintLayoutImageHolder
        val  imageView = binding.itemImage
        val oldPrice = binding.priceForMainPage
        val cardLayout2 = binding.cardConstraint

        when(viewType)
        {
            0->{
                oldPrice.visibility=View.GONE
                // On a 1080 px screen where 16 dp is 48 px, the width is 540 - 48 = 492 and the
                // image height is 492 / 3 * 4 = 656. Dividing first truncates, so heights are
                // multiples of 4.
                cardLayout2.layoutParams.width = parent.context.resources.displayMetrics.widthPixels / 2 - parent.context.dpToPx(16)
                imageView.layoutParams.height = cardLayout2.layoutParams.width / 3 * 4
                layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cardLayout2.layoutParams.width / 3 * 4)
                text.width=parent.context.resources.getDimension(R.dimen.image).toInt()
                price.visibility=View.VISIBLE
            }
            1->{
                price.visibility=View.GONE
                text.width=parent.context.resources.getDimension(R.dimen.image2).toInt()
                // getDimension returns pixels as a float, and toInt drops the fraction.
                imageView.layoutParams.height = parent.context.resources.getDimension(R.dimen.image3).toInt()
                layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, parent.context.resources.getDimension(R.dimen.image3).toInt())
                oldPrice.visibility=View.VISIBLE
            }
            2->{
                // The image holder takes exactly this card width and height, and the title is as
                // wide as the card.
                val cardHeight = parent.context.resources.getDimension(R.dimen.experimental_bouth_with_card_height).toInt()
                val cardWidth = parent.context.resources.getDimension(R.dimen.experimental_bouth_with_card_width).toInt()
                cardLayout2.layoutParams.width = cardWidth
                price.visibility = View.GONE

                text.width = cardWidth
                imageView.layoutParams.height = cardHeight
                layout.layoutParams = LinearLayout.LayoutParams(cardWidth, cardHeight)
                oldPrice.visibility = View. VISIBLE
            }
        }
        return binding
    }

}
