package ru.mivevik.growth.experiments.ui.product.card

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The product card's row about an official seller; its content comes from the layout. */
class OfficialSellerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
